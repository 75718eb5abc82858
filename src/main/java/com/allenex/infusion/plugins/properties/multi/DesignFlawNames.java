/*
 * Reports, as a string property, the names of the design flaws that QDIUtil records for one
 * entity, for entity kinds from local variables and parameters up to files, packages, subsystems
 * and whole systems.
 */
package com.allenex.infusion.plugins.properties.multi;

import com.allenex.infusion.plugins.qdi.QDIUtil;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.ArrayList;
import java.util.Collection;

 public class DesignFlawNames  extends PropertyComputer {
	private static final long serialVersionUID = 4072256334577600042L;
	public DesignFlawNames() {
	        super(
	                "Design Flaw Names" // Property Name
	                ,"DesignFlawNames" // Property Description
	        		,(new String[] {"local variable","parameter","annotation","annotation instance","method","attribute","function","variable","class","module","file","package","subsystem","system"}) // Entity Types it can be applied to
	        		,"string" // Result Type
	        );
	}
    public ResultEntity compute(AbstractEntityInterface anEntity)
    {
    	Collection<String> allFlawsForEntity = QDIUtil.getAllFlawsForEntity(anEntity);
    	// When QDIUtil returns null, an empty list is substituted, so the result always wraps a
    	// collection and callers need no null check.
    	if (allFlawsForEntity!=null) return new ResultEntity(allFlawsForEntity);
    	else                         return new ResultEntity(new ArrayList<String>());
    }
}
