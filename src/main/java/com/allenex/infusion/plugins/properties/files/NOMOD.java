/*
 * Declares a numerical file property named NOMOD without overriding compute, so its value rests on
 * the ModuleGroup it is based on.
 */
package com.allenex.infusion.plugins.properties.files;

import com.allenex.infusion.plugins.core.containment.files.ModuleGroup;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class NOMOD extends PropertyComputer
{
	private static final long serialVersionUID = -481569104246806741L;

	public NOMOD()
	{
		super("NOMOD", "Number of Modules [size, complexity]", "file", "numerical");
		this.basedOnGroup(new ModuleGroup());
	}
}
