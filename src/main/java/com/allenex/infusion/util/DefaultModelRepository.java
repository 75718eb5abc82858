/*
 * Holds the parsed code model in one process-wide instance: the static accessors create, replace
 * or return that instance and register it with ModelElementsRepository, and builders record
 * elements in per-kind maps keyed by handle strings. The add methods that take a key return
 * whatever is already stored under it, so callers must keep the returned object rather than the
 * one they passed. addPackage also places each package in a subsystem, either by matching its
 * folder against a subsystem configuration or by its own name. addPackage and addNamespace need
 * createSystem to have run first. Design-flaw results are kept apart, as lists of entities per
 * flaw name.
 */
package com.allenex.infusion.util;

import com.allenex.infusion.gui.icons.IIconRepository;
import com.allenex.infusion.gui.icons.IconRepository;
import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Annotation;
import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.Body;
import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.ExplicitlyDefinedType;
import com.allenex.memoria.core.File;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.GlobalFunction;
import com.allenex.memoria.core.GlobalVariable;
import com.allenex.memoria.core.IModelRepository;
import com.allenex.memoria.core.LocalVariable;
import com.allenex.memoria.core.Method;
import com.allenex.memoria.core.ModelElement;
import com.allenex.memoria.core.ModelElementHashMap;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.memoria.core.ModelElementsRepository;
import com.allenex.memoria.core.Namespace;
import com.allenex.memoria.core.Parameter;
import com.allenex.memoria.core.Primitive;
import com.allenex.memoria.core.Subsystem;
import com.allenex.memoria.core.Type;
import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.util.configurator.OSSubsystem;
import com.allenex.util.configurator.SubsystemConfiguration;

import java.io.IOException;
import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

public class DefaultModelRepository implements ModelRepository, Serializable, IModelRepository 
{
	
	/**
	 * Rebuilds entitiesWithIgnoredDesignFlaws from allElements, so only elements registered
	 * through addElement are visited. An element is added when its excluded design flaws are
	 * non-empty, and the contains check keeps repeated calls from adding it twice. Nothing is
	 * removed here, so an element whose exclusions were later emptied stays listed.
	 */
	public void restoreIgnoredElements() 
	{
		for (ModelElement mElm : allElements.values()) 
		{
			if (mElm.getExcludedDesignFlaws().size() > 0 && !entitiesWithIgnoredDesignFlaws.contains(mElm))
			{
				entitiesWithIgnoredDesignFlaws.add(mElm);
			}
		}

	}
	
	private static final long serialVersionUID = 3089463466218925012L;
	/**
	 * The shared instance: getModelRepository creates it lazily, while getNewModelRepository and
	 * setDefaultModelRepository replace it.
	 */
	private static DefaultModelRepository dmr;
	
	private boolean isDemoSystem = false;
	
	/**
	 * Every element passed to addElement, keyed by its element ID and read back by
	 * getModelElement; clearAll does not empty it.
	 */
	private Hashtable<Long, ModelElement> allElements;

	private ModelElementHashMap<String, Namespace> allNamespaces;
	private ModelElementHashMap<String, Annotation> allAnnotations;
	private ModelElementHashMap<String, ExplicitlyDefinedType> allTypes;
	private ModelElementHashMap<String, Method> allMethods;
	private ModelElementHashMap<String, LocalVariable> allLocalVariables;
	private ModelElementHashMap<String, Call> callMap;
	private ModelElementHashMap<String, GlobalFunction> allFunctions;
	private ModelElementHashMap<String, GlobalVariable> allVariables;
	private ModelElementHashMap<String, Primitive> allPrimitiveTypes;
	private ModelElementHashMap<String, Parameter> allParameters;
	private ModelElementHashMap<String, File> allFiles;
	private ModelElementHashMap<String, Attribute> allAttributes;
	private ModelElementHashMap<String, Subsystem> allSubsystems;
	private ModelElementHashMap<String, com.allenex.memoria.core.Package> allPackages;
	
	/**
	 * Design-flaw name mapped to the entities found with that flaw; filled by addDesignFlawEntity
	 * and emptied by clearDesignFlaws.
	 */
	private Hashtable<String, ArrayList<AbstractEntity>> entitiesWithDesignFlaws;
	
	private com.allenex.memoria.core.System system;
	private ModelElementHashMap<String, Access> accessMap;
	
	private SubsystemConfiguration subsystemConfiguration;
	public IIconRepository iconRepository;
	/**
	 * Filled by restoreIgnoredElements.
	 */
	public ArrayList<ModelElement> entitiesWithIgnoredDesignFlaws = new ArrayList<ModelElement>();
	
	public void setDemoSystem(boolean newValue)
	{
	  this.isDemoSystem = newValue;
	}
	
	public boolean isDemo()
	{
	  return isDemoSystem;
	}
	
	public void clearDesignFlaws()
	{
	  this.entitiesWithDesignFlaws.clear();
	}
	
	public boolean designFlawsComputedState = false;
	
	/**
	 * Set to true by addPackage when it creates the TEST_FOLDERS subsystem; nothing in this class
	 * sets it back.
	 */
	private boolean isTestCode = false;
	
	/**
	 * Creates the list for a flaw name on first use; duplicates are not filtered, so adding the
	 * same entity twice lists it twice.
	 */
	public void addDesignFlawEntity(String df, AbstractEntity e)
	{
		ArrayList<AbstractEntity> entities = entitiesWithDesignFlaws.get(df);
		if (entities == null)
		{
			entities = new ArrayList<AbstractEntity>();
			entitiesWithDesignFlaws.put(df, entities);
		}
		entities.add(e);
	}
	
	public ArrayList<AbstractEntity> getFlawedEntities(String designFlawName)
	{
		// A known name yields the stored list itself, so changes to it change the repository; an
		// unknown name yields a new empty list that is not stored.
		return (entitiesWithDesignFlaws.get(designFlawName) != null) ? entitiesWithDesignFlaws.get(designFlawName)
				: new ArrayList<AbstractEntity>();
	}

	/**
	 * Empties only the per-kind handle maps; allElements, allAnnotations, the design-flaw results,
	 * the system and the subsystem configuration survive, so getModelElement still finds old
	 * elements.
	 */
	public void clearAll()
	{
		this.allNamespaces.clear();
		this.allAttributes.clear();
		this.allTypes.clear();
		this.allMethods.clear();
		this.allLocalVariables.clear();
		this.callMap.clear();
		this.allFunctions.clear();
		this.allVariables.clear();
		this.allPrimitiveTypes.clear();
		this.allParameters.clear();
		this.allFiles.clear();
		this.accessMap.clear();
		this.allSubsystems.clear();
		this.allPackages.clear();
	}
	
	/**
	 * Private so instances come only from the static accessors. system starts as null, so
	 * addPackage and addNamespace fail until createSystem has been called.
	 */
	private DefaultModelRepository()
	{
		ModelElementsRepository.addNewModelElementsRepository();
		entitiesWithDesignFlaws = new Hashtable<String, ArrayList<AbstractEntity>>();
		allAnnotations = new ModelElementHashMap<String, Annotation>();
		allNamespaces = new ModelElementHashMap<String, Namespace>();
		allElements = new Hashtable<Long, ModelElement>();
		allTypes = new ModelElementHashMap<String, ExplicitlyDefinedType>();
		allMethods = new ModelElementHashMap<String, Method>();
		callMap = new ModelElementHashMap<String, Call>();
		allFunctions = new ModelElementHashMap<String, GlobalFunction>();
		allLocalVariables = new ModelElementHashMap<String, LocalVariable>();
		accessMap = new ModelElementHashMap<String, Access>();
		allPrimitiveTypes = new ModelElementHashMap<String, Primitive>();
		allParameters = new ModelElementHashMap<String,Parameter>();
		allFiles = new ModelElementHashMap<String, File>();
		allAttributes = new ModelElementHashMap<String, Attribute>();
		allVariables = new ModelElementHashMap<String, GlobalVariable>();
		allSubsystems = new ModelElementHashMap<String, Subsystem>();
		allPackages = new ModelElementHashMap<String, com.allenex.memoria.core.Package>();
		this.system = null;
	}
	
	public void addElement(ModelElement modelElement)
	{
		this.allElements.put(modelElement.getElementID(), modelElement);
	}

	/**
	 * Resets ModelUtil, builds a fresh repository, registers it and empties the icon cache when
	 * one exists; the previous instance and all its elements are dropped.
	 */
	public static DefaultModelRepository getNewModelRepository()
	{
		ModelUtil.reset();
		dmr = new DefaultModelRepository();
		ModelElementsRepository.setIModelRepository(dmr);
		if (IconRepository.getInstance().repository != null) IconRepository.getInstance().repository.clear();
		return dmr;
	}
	
	public static DefaultModelRepository getModelRepository()
	{

		// Unlike getNewModelRepository, lazy creation here neither resets ModelUtil nor clears the
		// icon cache.
		if (dmr == null)
		{
			dmr = new DefaultModelRepository();
			ModelElementsRepository.setIModelRepository(dmr);
			 
		}

		return dmr;
	}

	/**
	 * Installs a given instance, such as one read back by deserialization; passing null makes the
	 * next getModelRepository build a new one.
	 */
	public static void setDefaultModelRepository(DefaultModelRepository readFromFile)
	{
		dmr = readFromFile;
		ModelElementsRepository.setIModelRepository(dmr);
	}

	/**
	 * The configuration stored here drives addPackage; with null, each package goes into a
	 * subsystem named after it. Any earlier system is replaced.
	 */
	public com.allenex.memoria.core.System createSystem(SubsystemConfiguration subsystemConfiguration, String name)
	{
		this.subsystemConfiguration = subsystemConfiguration;
		this.system = new com.allenex.memoria.core.System(name);
		return this.system;
	}
	
	public com.allenex.memoria.core.System getSystem()
	{
		return this.system;
	}
	
	/**
	 * The call is linked to both the body and the function but is not put into callMap, so getCall
	 * does not find it.
	 */
	public Call configureCall(Function function, Body body) {
		Call element = new Call(function, body);
		element.setEntityType(EntityTypeManager.getEntityTypeForName("entity"));
		body.addCall(element);
		function.addCall(element);
		return element;
	}
	
	public Call getCall(Object key)
	{
		// The raw cast lets a key of any type be looked up.
		return (Call) ((ModelElementHashMap) this.callMap).get(key);
	}
	
	public GlobalFunction findGlobalFunction(String handleIdentifier) 
	{
		return this.allFunctions.get(handleIdentifier);
	}
	
	/**
	 * Get-or-create by key: the first function stored under a key wins, and later calls with the
	 * same key return it and ignore their argument.
	 */
	public GlobalFunction addGlobalFunction(String key, GlobalFunction globalFunction) 
	{
		if (this.allFunctions.containsKey(key))
		{
			return this.allFunctions.get(key);
		}
		this.allFunctions.put(key, globalFunction);
		return globalFunction;
	}
	

	/**
	 * As with configureCall, the access is linked to both sides but not put into accessMap.
	 */
	public Access addAccess(Variable var, Body body) {
		Access element = new Access(var, body);
		element.setEntityType(EntityTypeManager.getEntityTypeForName("entity"));
		body.addAccess(element);
		var.addAccess(element);
		return element;
	}

	public Access getAccess(String key) {
		return this.accessMap.get(key);
	}
	
	public LocalVariable addLocalVariable(String key, LocalVariable localVariable) {
		if (this.allLocalVariables.containsKey(key))
		{
			return this.allLocalVariables.get(key);
		}
		this.allLocalVariables.put(key, localVariable);
		return localVariable;
	}


	public LocalVariable findLocalVariable(String key) {
		return this.allLocalVariables.get(key);
	}

	
	/**
	 * One parameter per handle: a second parameter added under the same handle gets the first one
	 * back.
	 */
	public Parameter addParameter(String functionHandle, Parameter parameter)
	{
		if (this.allParameters.containsKey(functionHandle))
		{
			return this.allParameters.get(functionHandle);
		}
		this.allParameters.put(functionHandle, parameter);
		return parameter;
	}
	
	public Parameter findParameter(String handle)
	{
		return this.allParameters.get(handle);
	}
	
	/**
	 * A new primitive is also attached to the unknown file's types; a repeated id returns the
	 * stored primitive without attaching anything.
	 */
	public Primitive addPrimitiveType(String id, Primitive primitive) {
		if (this.allPrimitiveTypes.containsKey(id))
		{
			return this.allPrimitiveTypes.get(id);
		}
		this.allPrimitiveTypes.put(id, primitive);
		File.getUnknownFile().addType(primitive);
		return primitive;
	}
	
	public Primitive getPrimitiveType(String key) {
		return this.allPrimitiveTypes.get(key);
	}

	public File addFile(String id, File theFile) 
	{
		if (this.allFiles.containsKey(id))
		{
			return this.allFiles.get(id);
		}
		this.allFiles.put(id, theFile);
		return theFile;
	}

	public File findFile(String locationURI) 
	{
		return this.allFiles.get(locationURI);
	}

	public Attribute addAttribute(String key, Attribute theAttribute) 
	{
		if (this.allAttributes.containsKey(key))
		{
			return this.allAttributes.get(key);
		}
		this.allAttributes.put(key, theAttribute);
		return theAttribute;
	}

	public Attribute findAttribute(String key) 
	{
		return this.allAttributes.get(key);
	}

	public GlobalVariable addGlobalVariable(String id, GlobalVariable theGlobalVariable)
	{
		if (this.allVariables.containsKey(id))
		{
			return this.allVariables.get(id);
		}
		this.allVariables.put(id, theGlobalVariable);
		return theGlobalVariable;
	}
	
	public GlobalVariable findGlobalVariable(String id) 
	{
		return this.allVariables.get(id);
	}

	public Subsystem addSubsystem(String id, Subsystem theSubsystem) 
	{
		if (this.allSubsystems.containsKey(id))
		{
			return this.allSubsystems.get(id);
		}
		this.allSubsystems.put(id, theSubsystem);
		return theSubsystem;
	}
	
	public Subsystem findSubsystem(String id) 
	{
		return this.allSubsystems.get(id);
	}

	public com.allenex.memoria.core.Package findPackage(String id) 
	{
		return this.allPackages.get(id);
	}


	public com.allenex.memoria.core.Package addPackage(URI locationURI, String id, com.allenex.memoria.core.Package thePackage) 
	{
		// Built before the duplicate check, so the URI must be an absolute file URI even for a
		// known id, or the File constructor throws.
		java.io.File theFile = new java.io.File(locationURI);
		
		if (this.allPackages.containsKey(id))
		{
			return this.allPackages.get(id);
		}
		
		this.allPackages.put(id, thePackage);
		
		//If enabled, read configuration. Otherwise each package goes into a subsystem named after it
		if (this.subsystemConfiguration != null)
		{
			try 
			{
				List<OSSubsystem> allSubsystems = this.subsystemConfiguration.getAllSubsystems();
				// Folders are compared in canonical form, so relative paths and links resolve
				// alike. A package whose folder appears in several configured subsystems is added
				// to each, and its own subsystem ends as the last match; a package with no
				// matching folder gets no subsystem.
				for (OSSubsystem osSubsystem : allSubsystems) 
				{
					Set<java.io.File> allFolders = osSubsystem.getAllFolders();
					for (java.io.File file : allFolders) 
					{
						if (file.getCanonicalFile().equals(theFile.getCanonicalFile()))
						{
							Subsystem aSubsystem = findSubsystem(osSubsystem.getName());
							if (aSubsystem != null)
							{
								aSubsystem.addPackage(thePackage);
								thePackage.setSubsystem(aSubsystem);
							}
							else
							{
								aSubsystem = new Subsystem(osSubsystem.getName(), new ModelElementList());
								// The statute is chosen only when the subsystem is first created:
								// IGNORED_FOLDERS gets 4, TEST_FOLDERS gets 5 and marks the
								// repository as holding test code, any other name gets 1.
								if (osSubsystem.getName().compareTo("IGNORED_FOLDERS") == 0) aSubsystem.setStatute(4);
								else
								if (osSubsystem.getName().compareTo("TEST_FOLDERS") == 0)
								{
									isTestCode = true;
									aSubsystem.setStatute(5);
								}
								else 
									aSubsystem.setStatute(1);
								aSubsystem.addPackage(thePackage);
								thePackage.setSubsystem(aSubsystem);								
								this.addSubsystem(osSubsystem.getName(), aSubsystem);
								this.system.addSubsystem(aSubsystem);
								aSubsystem.setSystem(this.system);
							}	
							
						}
					}
				}
				
			} 
			catch (IOException e) 
			{
				// An IOException from canonicalization stops the search; the package stays in
				// allPackages, possibly without a subsystem.
				ParseLogger.getParseLogger().log(this.getClass().getName(), e);
			}
		}
		else 
		{
			//Each package goes into the subsystem named after it
			Subsystem aSubsystem = this.findSubsystem(thePackage.getName());
			// Example: two packages both named util end up in one subsystem util, created by the
			// first and reused by the second.
			if (aSubsystem == null)
			{
				aSubsystem = new Subsystem(thePackage.getName(), new ModelElementList());
				this.addSubsystem(thePackage.getName(), aSubsystem);
				this.system.addSubsystem(aSubsystem);
				aSubsystem.setSystem(this.system);
			}
			aSubsystem.addPackage(thePackage);
			thePackage.setSubsystem(aSubsystem);								
		}
		
		return thePackage;
	}

	/**
	 * Add a new method and return, or return the existing method
	 * @param key
	 * @param theMethod
	 * @return
	 */
	public Method addMethod(String key, Method theMethod) 
	{
		if (this.allMethods.containsKey(key))
		{
			return this.allMethods.get(key);
		}
		this.allMethods.put(key, theMethod);
		return theMethod;
	}

	public Method findMethod(String methodHandle) 
	{
		return this.allMethods.get(methodHandle);
	}
	
	/**
	 *Has the repository identified some code as test-code 
	 * @return
	 */
	public boolean hasTestCode()
	{
		return this.isTestCode;
	}
	
	/**
	 * Only an ExplicitlyDefinedType is stored; any other type is returned unstored, so findType
	 * then returns null for that key and a later addType keeps nothing either.
	 */
	public Type addType(String type, Type theType) {
		if (this.allTypes.containsKey(type))
		{
			return this.allTypes.get(type);
		}
		if (theType instanceof ExplicitlyDefinedType)
		{
			this.allTypes.put(type, (ExplicitlyDefinedType) theType);
		}
		return theType;
	}

	public ExplicitlyDefinedType findType(String type) {
		return this.allTypes.get(type);
	}
	
	/**
	 * Also registers the new namespace with the system, which must already exist.
	 */
	public Namespace addNamespace(String name, Namespace namespace)
	{
		if (this.allNamespaces.containsKey(name))
		{
			return this.allNamespaces.get(name);
		}
		this.allNamespaces.put(name, namespace);
		this.system.addNamespace(namespace);
		return namespace;
	}

	
	/**
	 * Get-or-create placeholder: a missing name yields a new Method stored under that name and
	 * placed in the unknown class. A later addMethod with the same key returns this placeholder
	 * instead of its argument.
	 */
	public Method getUnknownMethod(String name) 
	{
		if (this.allMethods.containsKey(name))
		{
			return this.allMethods.get(name);
		}
		Method unknownFunction = new Method(name);
		
		unknownFunction.setEntityType(EntityTypeManager.getEntityTypeForName("method"));
		
		this.allMethods.put(name, unknownFunction);
		unknownFunction.setScope(com.allenex.memoria.core.Class.getUnknownClass());
		com.allenex.memoria.core.Class.getUnknownClass().addMethod(unknownFunction);
		return unknownFunction;		
	}
	
	
	/**
	 * Same pattern for global functions: the placeholder is stored in allFunctions and scoped to
	 * the unknown file's module.
	 */
	public GlobalFunction getUnknownFunction(String name) 
	{
		if (this.allFunctions.containsKey(name))
		{
			return this.allFunctions.get(name);
		}
		GlobalFunction unknownFunction = new GlobalFunction(name);
		
		unknownFunction.setEntityType(EntityTypeManager.getEntityTypeForName("function"));
		
		this.allFunctions.put(name, unknownFunction);
		unknownFunction.setScope(File.getUnknownFile().getModule());
		File.getUnknownFile().getModule().addFunction(unknownFunction);
		return unknownFunction;		
	}
	
	/**
	 * A missing type becomes a placeholder Class stored under the name and attached to the unknown
	 * file's types.
	 */
	public Type getUnknownType(String name) 
	{
		if (this.allTypes.containsKey(name))
		{
			return this.allTypes.get(name);
		}
		DataAbstraction unknowntype = new com.allenex.memoria.core.Class(name);
		
		unknowntype.setEntityType(EntityTypeManager.getEntityTypeForName("class"));
		
		this.allTypes.put(name, unknowntype);
		File.getUnknownFile().addType(unknowntype);
		return unknowntype;
	}

	/**
	 * Returns null for an ID never passed to addElement.
	 */
	public ModelElement getModelElement(Long handle)
	{
		return this.allElements.get(handle);
	}



	/**
	 * The annotation text is used only on first creation; a later call with the same handle
	 * returns the first Annotation whatever its text.
	 */
	public Type addAnnotation(String handleIdentifier, String annotation) 
	{
		if (this.allAnnotations.containsKey(handleIdentifier))
		{
			return this.allAnnotations.get(handleIdentifier);
		}
		Annotation anno = new Annotation(annotation);
		this.allAnnotations.put(handleIdentifier, anno);
		return anno;
	}


}
