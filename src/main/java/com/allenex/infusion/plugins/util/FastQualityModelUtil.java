/*
 * Reads design flaw definitions from the quality models supplied by a plug-in extension and
 * answers which flaw names apply to an entity type, optionally restricted to test flaws. The
 * provider is found through the Eclipse extension registry and instantiated by reflection on every
 * call. Each lookup walks every model again with a new visitor, so nothing is cached. Results from
 * models for different languages are merged into sets, which drops duplicates.
 */
package com.allenex.infusion.plugins.util;

import com.allenex.infusion.qualitymodel.IQualityModelProvider;
import com.allenex.metameta.metamodel.TypeOfLanguage;
import com.allenex.quality.visitors.DesignFlawWrapper;
import com.allenex.quality.visitors.QualityModelVisitor;
import com.allenex.qualityModel.QualityModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;

public class FastQualityModelUtil {
	
    /**
     * Requires a usable provider extension. The provider is dereferenced without a null check, so
     * a missing one throws NullPointerException.
     */
    static public HashMap<TypeOfLanguage, QualityModel> getQualityModels()
	    {
		  IQualityModelProvider qualityModelProvider = getQualityModelProvider(); 
		  return qualityModelProvider.getQualityModels();

	    }
	
    /**
     * A provider without test models (null) gives an empty map: test code is then judged by no
     * test design flaws.
     */
    static public HashMap<TypeOfLanguage, QualityModel> getTestQualityModels()
    {
	  IQualityModelProvider qualityModelProvider = getQualityModelProvider(); 
	  HashMap<TypeOfLanguage, QualityModel> testQualityModels = qualityModelProvider.getTestQualityModels();
	  return testQualityModels == null ? new HashMap<TypeOfLanguage, QualityModel>() : testQualityModels;

    }


	private static IQualityModelProvider getQualityModelProvider() {
		IConfigurationElement[] elements = Platform.getExtensionRegistry()
				.getConfigurationElementsFor("com.allenex.infusion.qualitymodel");
		// The first extension whose class loads and has an accessible no-argument constructor
		// wins. A failure is printed and the next extension is tried, and null comes back when
		// none works.
		for (int i = 0; i < elements.length; i++)
		{
			IConfigurationElement e = elements[i];
			try
			{
				return (IQualityModelProvider)Class.forName(e.getAttribute("class")).newInstance();
			}
			catch (InvalidRegistryObjectException e1)
			{
				e1.printStackTrace();
			}
			catch (InstantiationException e2)
			{
				e2.printStackTrace();
			}
			catch (IllegalAccessException e3)
			{
				e3.printStackTrace();
			}
			catch (ClassNotFoundException e4)
			{
				e4.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Unlike the lookup above, every registered provider is instantiated and told to clear, with
	 * failures printed and skipped. Each one is a fresh instance, not one returned earlier.
	 */
	public static void clearQualityModels() {
			IConfigurationElement[] elements = Platform.getExtensionRegistry()
					.getConfigurationElementsFor("com.allenex.infusion.qualitymodel");
			for (int i = 0; i < elements.length; i++)
			{
				IConfigurationElement e = elements[i];
				try
				{
					IQualityModelProvider provider =  (IQualityModelProvider)Class.forName(e.getAttribute("class")).newInstance();
					
					provider.clearQualityModels();
				}
				catch (InvalidRegistryObjectException e1)
				{
					e1.printStackTrace();
				}
				catch (InstantiationException e2)
				{
					e2.printStackTrace();
				}
				catch (IllegalAccessException e3)
				{
					e3.printStackTrace();
				}
				catch (ClassNotFoundException e4)
				{
					e4.printStackTrace();
				}
			}
	}
	
	/**
	 * The set merges equal wrappers found in several language models, and it keeps no order.
	 */
	public static Collection<DesignFlawWrapper> getAllTestDesignFlawNames()
	{
		Set <DesignFlawWrapper> designFlawNames = new HashSet<DesignFlawWrapper>();
		HashMap<TypeOfLanguage, QualityModel> qualityModels = getTestQualityModels();
		for(QualityModel qm : qualityModels.values())
		{
			designFlawNames.addAll(getDesignFlawNames(qm));
			
		}
		
		return designFlawNames;
		
	}
	
	public static Collection<DesignFlawWrapper> getAllDesignFlawNames()
	{
		Set <DesignFlawWrapper> designFlawNames = new HashSet<DesignFlawWrapper>();
		HashMap<TypeOfLanguage, QualityModel> qualityModels = getQualityModels();
		for(QualityModel qm : qualityModels.values())
		{
			designFlawNames.addAll(getDesignFlawNames(qm));
			
		}
		
		return designFlawNames;
		
	}

	/**
	 * Copies the visitor's set into a list one element at a time, in the set's iteration order.
	 */
	public static Collection<DesignFlawWrapper>  getDesignFlawNames(QualityModel qualityModel) 
	{
		List<DesignFlawWrapper> designFlawNamesForEntity = new ArrayList<DesignFlawWrapper> ();
		
		Set<DesignFlawWrapper> designFlawInstances = getDesignFlawInstances(qualityModel);
		
		for (Iterator<DesignFlawWrapper> iterator = designFlawInstances.iterator(); iterator.hasNext();) {
			DesignFlawWrapper dfi = (DesignFlawWrapper) iterator.next();
			designFlawNamesForEntity.add(dfi);
		}

		return designFlawNamesForEntity;
	}
	
	/**
	 * Matches getAppliesTo exactly against the type name and returns filter names, whether or not
	 * a flaw is marked as a test flaw. For example, "class" collects every flaw whose getAppliesTo
	 * is "class" across all regular models.
	 */
	public static Collection<String> getDesignFlawNamesForEntity(String entityTypeName)
	{
		Set <String> designFlawNames = new HashSet<String>();
		HashMap<TypeOfLanguage, QualityModel> qualityModels = getQualityModels();
		for(QualityModel qm : qualityModels.values())
		{
			designFlawNames.addAll(getDesignFlawNamesForEntity(qm,entityTypeName));
			
		}
		
		return designFlawNames;
		
	}
	
	 public static Collection<String> getDesignFlawNamesForEntity( QualityModel qualityModel, String entityTypeName) 
	{
		List<String> designFlawNamesForEntity = new ArrayList<String> ();
		
		Set<DesignFlawWrapper> designFlawInstances = getDesignFlawInstances(qualityModel);
		
		for (Iterator<DesignFlawWrapper> iterator = designFlawInstances.iterator(); iterator.hasNext();) {
			DesignFlawWrapper dfi = (DesignFlawWrapper) iterator.next();
			 
			if(dfi.getAppliesTo().equals(entityTypeName))
			{
				designFlawNamesForEntity.add(dfi.getFilterName());
			}
		}

		return designFlawNamesForEntity;
	}

	private static Set<DesignFlawWrapper> getDesignFlawInstances(
			QualityModel qualityModel) {
		 // A new visitor walks the whole model on each call, so callers that loop over many entity
		 // types pay for one walk per model per call.
		 QualityModelVisitor visitor = new QualityModelVisitor();
		 visitor.doSwitch(qualityModel);
		 
		 Set<DesignFlawWrapper> designFlawInstances = visitor.getDesignFlawInstances();
		 
		return designFlawInstances;
	}
	
	
	
	
	
	/**
	 * Picks the test models when isTestEntity is true and the regular ones otherwise, then keeps
	 * only flaws whose isTestDesignFlaw equals that flag. With false, this is stricter than the
	 * one-argument lookup, which ignores the flag.
	 */
	public static Collection<String> getDesignFlawNamesForEntity( String entityTypeName, boolean isTestEntity) 
	{
		Set <String> designFlawNames = new HashSet<String>();
		HashMap<TypeOfLanguage, QualityModel> qualityModels = getQualityModels();
		if(isTestEntity)
		{
			qualityModels = getTestQualityModels() ;
		}
		for(QualityModel qm : qualityModels.values())
		{
			designFlawNames.addAll(getDesignFlawNamesForEntity(qm,entityTypeName, isTestEntity));
			
		}
		
		return designFlawNames;
		
	}
	
	 public static Collection<String> getDesignFlawNamesForEntity( QualityModel qualityModel, String entityTypeName, boolean isTestEntity) 
	{
		List<String> designFlawNamesForEntity = new ArrayList<String> ();
		
		Set<DesignFlawWrapper> designFlawInstances = getDesignFlawInstances(qualityModel);
		
		for (Iterator<DesignFlawWrapper> iterator = designFlawInstances.iterator(); iterator.hasNext();) {
			DesignFlawWrapper dfi = (DesignFlawWrapper) iterator.next();
			 
			if(dfi.getAppliesTo().equals(entityTypeName) && dfi.isTestDesignFlaw() == isTestEntity)
			{
				designFlawNamesForEntity.add(dfi.getFilterName());
			}
		}

		return designFlawNamesForEntity;
	}
	
	
	 
}
