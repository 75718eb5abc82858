package lrg.jMondrian.figures;

import lrg.jMondrian.view.ShapeElementFactory;

/**
 * A model figure: the drawing of one entity, which puts its shapes on a ShapeElementFactory
 * (passing itself, so the factory can map the shapes back to this figure and its entity).
 */
public abstract class AbstractFigure {
	/**
	 * The entity is fixed for the figure's life, so shapes mapped back to this figure always lead
	 * to the same entity.
	 */
	private final Object entity;

	public AbstractFigure(Object entity) {
		this.entity = entity;
	}

	/**
	 * The entity this figure draws.
	 */
	public Object getEntity() {
		return entity;
	}

	/**
	 * Adds this figure's shapes to the factory.
	 */
	public abstract void show(ShapeElementFactory factory);
}
