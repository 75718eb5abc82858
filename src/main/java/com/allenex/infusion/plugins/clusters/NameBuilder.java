/*
 * Builds the key used to name lattice entities and attributes: the address property value, when
 * present, followed by the name, so address a/ and name f give a/f.
 */
package com.allenex.infusion.plugins.clusters;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;

public class NameBuilder {
	public String nameFor(AbstractEntityInterface anEntity) {
		ResultEntity addressObj = anEntity.getProperty("address");
		
		if (addressObj == null)
			return anEntity.getName();
		
		return addressObj.getValue() + anEntity.getName();
	}
}
