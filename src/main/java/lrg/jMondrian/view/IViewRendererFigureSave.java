/*
 * Saves the rendered view when ViewRenderer.save is called.
 */
package lrg.jMondrian.view;

public interface IViewRendererFigureSave {
	void save();
}
