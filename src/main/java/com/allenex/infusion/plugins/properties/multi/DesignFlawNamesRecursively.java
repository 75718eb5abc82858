/*
 * Lists the design flaw rules that QDIUtil's recursive lookup returns for an entity, one name per
 * flaw group. A flaw whose group is exactly this entity keeps its bare rule name. Any other flaw
 * gets its group size appended, so a caller can tell flaws on this entity alone from flaws
 * reported on a wider or different group.
 */
package com.allenex.infusion.plugins.properties.multi;

import com.allenex.infusion.plugins.qdi.QDIGroup;
import com.allenex.infusion.plugins.qdi.QDIUtil;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.ArrayList;
import java.util.Collection;

public class DesignFlawNamesRecursively  extends PropertyComputer {
	private static final long serialVersionUID = -5319658154201652830L;
public DesignFlawNamesRecursively()
        {
                super(
                        "Design Flaw Names Recursively"  // Property Name
                       ,""  // Property Description
                       ,(new String[] {"local variable","parameter","annotation","annotation instance","method","attribute","function","variable","class","module","file","package","subsystem","system"}) // Entity Types it can be applied to
                       ,"string" // Result Type
                );
        }
    public ResultEntity compute(AbstractEntityInterface anEntity)
    {
    	Collection<String> allFlawsForEntity = new ArrayList<String>();
    	Collection<QDIGroup> allFlawsForEntityRecursively = QDIUtil.getAllFlawsForEntityRecursively(anEntity);
    	for (QDIGroup qdiGroup:allFlawsForEntityRecursively) {
    		// Example: rule R on a group of three entities becomes "R(3)", and a group of one that
    		// holds some other entity becomes "R(1)".
    		String flaw = qdiGroup.getRule();
    		// flaws not affecting exactly this entity alone are tagged with the size of their group
    		if (qdiGroup.getGroup().size()!=1 || !qdiGroup.getGroup().getElementAt(0).equals(anEntity))
    			flaw+="("+qdiGroup.getGroup().size()+")";
    		allFlawsForEntity.add(flaw);
    	}
    	// Repeated rule names are kept, one entry per group, in the order the recursive lookup
    	// returned the groups.
    	return new ResultEntity(allFlawsForEntity);
    }
}
