package lrg.jMondrian.view;

/**
 * Provide access to the view used to render a Mondrian view.
 * 
 */
public interface ViewRendererInterface {

	ShapeElementFactory getShapeFactory();

	void addListener(IViewListener viewListenerTable);

	void removeListener(IViewListener viewListenerTable);

}
