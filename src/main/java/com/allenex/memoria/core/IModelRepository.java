package com.allenex.memoria.core;

/**
 * The repository of one analysed system, as the model elements see it: every new element is
 * registered with it under its element ID.
 */
public interface IModelRepository
{
	public void addElement(ModelElement modelElement);

	/**
	 * The handle is the element's ID, as returned by ModelElement.getElementID.
	 */
	public ModelElement getModelElement(Long handle);

	public System getSystem();
}
