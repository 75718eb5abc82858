/*
 * Decides whether features are limited: always in an unlicensed context or when no system is
 * loaded, and in an evaluation context once the system's TOTALLOC value exceeds MAGIC_NUMBER.
 */
package com.allenex.infusion.plugins.util;

import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.orion.OrionRuntime;

public class LicenseChecker {

	public static final int MAGIC_NUMBER = 500000;
	
	  public static boolean hasLimitedFeatures()
	  {
		  if (OrionRuntime.isContextUnlicensed()){
			  return true;
		  }
		 
		  com.allenex.memoria.core.System system = DefaultModelRepository.getModelRepository().getSystem();
		  
		  if(system==null)
		  {
			  return true;
		  }
		  
		  
		  // The comparison is strictly greater: in evaluation, 500000 still gives full features,
		  // while 500001 limits them.
		  if (OrionRuntime.isContextEvaluation() && 
		  system.getNumericalPropertyAsDouble("TOTALLOC") > MAGIC_NUMBER) {
			  return true;
		  } 
		  
		  return false;
	  }
	  
	 
	  
}
