/*
 * Creates a ViewRenderer for the given title.
 */
package lrg.jMondrian.view;

public interface IViewRendererFactory {
	ViewRenderer create(String title);
}
