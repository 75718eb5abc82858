/*
 * Builds a display name. Methods and functions get a signature with typed parameters and, unless
 * they are constructors or destructors, the return type. Attributes and variables get their
 * declared type appended, and other entities keep their plain name.
 */
package com.allenex.infusion.plugins.core.properties;

import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.Iterator;

public class Name extends PropertyComputer
{

	private static final long	serialVersionUID	= 5748611061416595525L;

	public Name()
	{
		super("name", "The name of the component", new String[] { "system", "subsystem", "package", "file", "module",
				"class", "attribute", "variable", "method", "function", "parameter", "local variable" }, "string");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity)
	{
		String name = anEntity.getName();

		if (anEntity.hasEntityType("method") || anEntity.hasEntityType("function"))
		{
			name += "(";

			// Tracks how many parameters have been written, so a separator follows every parameter
			// except the last.
			int counter = 0;

			GroupEntity parameterGroup = (GroupEntity) anEntity.getGroup("parameter group");
			for (Iterator iterator = parameterGroup.iterator(); iterator.hasNext();)
			{
				Variable aParameter = (Variable) iterator.next();
				// Each parameter appears as its type name, a space and its own name. For example,
				// foo with parameters int a and String b and return type void becomes foo(int a,
				// String b) : void.
				name += (aParameter.getType().getName() + " " + aParameter.getName());

				if (counter < parameterGroup.size() - 1)
				{
					name += ", ";
				}
				counter++;
			}

			name += ")";

			// Constructors and destructors get no return type suffix, and a null return type is
			// also left off.
			if (!anEntity.getBooleanProperty("is constructor") && !anEntity.getBooleanProperty("is destructor"))
			{
				AbstractEntityInterface returnType = (AbstractEntityInterface) anEntity.getProperty("return type")
						.getValue();
				if (returnType != null)
				{
					name += " : " + returnType.getName();
				}
			}
		}
		else if (anEntity.hasEntityType("attribute") || anEntity.hasEntityType("variable"))
		{
			// Attributes and variables read the declaration type property, so a field x of type
			// int becomes x : int.
			name += " : " + ((AbstractEntityInterface) anEntity.getProperty("declaration type").getValue()).getName();
		}

		return new ResultEntity(name);
	}
}
