/*
 * Loads the quality models for the language of the current MetaModel and caches them in a static
 * map shared by all instances. The first getQualityModels call reads file paths from the
 * preference store and parses each file through EMF. Later calls return the same map until
 * clearQualityModels resets it.
 */
package com.allenex.infusion.qualitymodel;

import com.allenex.QualityModelStandaloneSetup;
import com.allenex.infusion.Activator;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.metamodel.TypeOfLanguage;
import com.allenex.qualityModel.QualityModel;

import java.util.HashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.preference.IPreferenceStore;

public class QualityModelProvider implements IQualityModelProvider {

	private static HashMap<TypeOfLanguage,QualityModel> qualityModels = null;
	
	
	/**
	 * Registers the quality model language with EMF, loads the file path as a resource, and
	 * returns its first root object cast to QualityModel.
	 */
	private static QualityModel load(String fileName){
		QualityModel model = null;
		new QualityModelStandaloneSetup().createInjectorAndDoEMFRegistration();
	    ResourceSet rs = new ResourceSetImpl();		
		Resource resource = rs.getResource(URI.createFileURI(fileName), true);
		model = (QualityModel) resource.getContents().get(0);
		return model;
	}
	
	
	public HashMap<TypeOfLanguage,QualityModel> getQualityModels(){
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();   
		if (qualityModels != null) 
			return qualityModels;
		HashMap<TypeOfLanguage,QualityModel> models = new HashMap<TypeOfLanguage, QualityModel> ();
		// C gets only a PROCEDURAL model. C++ gets the C model as PROCEDURAL plus the CPP model as
		// OBJECT_ORIENTED. Anything else gets the Java model as OBJECT_ORIENTED.
		if(MetaModel.instance().isC()){
			models.put(TypeOfLanguage.PROCEDURAL,load(store.getString("qualityModelFileName_C")));
		} else if (MetaModel.instance().isCpp()){
			models.put(TypeOfLanguage.PROCEDURAL,load(store.getString("qualityModelFileName_C")));
			models.put(TypeOfLanguage.OBJECT_ORIENTED,load(store.getString("qualityModelFileName_CPP")));
		} else {
			models.put(TypeOfLanguage.OBJECT_ORIENTED,load(store.getString("qualityModelFileName_JAVA")));
		}
		qualityModels = models;
	    
	    return qualityModels;
	}
	
	public HashMap<TypeOfLanguage,QualityModel> getTestQualityModels() {
		//nothing to do here
		return null;
	}
	
	/**
	 * The next getQualityModels call reloads the models using the paths then held in the
	 * preferences.
	 */
	public void clearQualityModels() {
		qualityModels=null;
	}

}
