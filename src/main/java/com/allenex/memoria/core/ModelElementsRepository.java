package com.allenex.memoria.core;

/**
 * Static holder of the current model: hands out the element IDs and registers every new element
 * with the current IModelRepository. ID 0 is reserved for the system.
 */
public class ModelElementsRepository
{
	private static ModelElementsRepository current;
	private static IModelRepository modelRepository;

	/**
	 * Starts at 1 because ID 0 belongs to the system.
	 */
	private long elementCount = 1;

	private ModelElementsRepository()
	{
	}

	/**
	 * Starts a new model: IDs start again from 1 and the placeholders for unknown elements are
	 * dropped, so the next model gets its own.
	 */
	public static void addNewModelElementsRepository()
	{
		current = new ModelElementsRepository();
		Class.unknownClass = null;
		File.unknownFile = null;
		Package.unknownPackage = null;
		Subsystem.unknownSubsystem = null;
		Namespace.unknownNamespace = null;
	}

	public static ModelElementsRepository getCurrentModelElementsRepository()
	{
		if (current == null)
		{
			current = new ModelElementsRepository();
		}
		return current;
	}

	public static void setIModelRepository(IModelRepository repository)
	{
		modelRepository = repository;
	}

	public static IModelRepository getIModelRepository()
	{
		return modelRepository;
	}

	/**
	 * The number of IDs handed out so far (including the system's); every ID in use is below it.
	 */
	public long getElementCount()
	{
		return elementCount;
	}

	Long nextElementID()
	{
		// Post-increment returns the current count and then raises it, so the first ID is 1 and
		// the count stays above every ID handed out.
		return Long.valueOf(elementCount++);
	}

	/**
	 * Makes sure new IDs stay above the given one, e.g. after a model has been read back.
	 */
	void reserveElementID(long elementID)
	{
		// IDs below the count are left alone, so reserving never lowers the count; e.g. reserving
		// 41 while the count is 10 makes it 42.
		if (elementID >= elementCount)
		{
			elementCount = elementID + 1;
		}
	}

	static void register(ModelElement modelElement)
	{
		// With no repository set, elements are still created but are registered nowhere.
		if (modelRepository != null)
		{
			modelRepository.addElement(modelElement);
		}
	}
}
