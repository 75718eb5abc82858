/*
 * Names a variable by its type's full name, then a space, then the variable's own name.
 */
package com.allenex.infusion.plugins.clusters;

import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

public class VariableNameBuilder extends NameBuilder {

	@Override
	public String nameFor(AbstractEntityInterface anEntity) {
		// The cast throws ClassCastException for any entity that is not a Variable.
		return ((Variable) anEntity).getType().getFullName() + " " +
		anEntity.getName();
	}

}
