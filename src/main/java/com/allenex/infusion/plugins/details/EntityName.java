/*
 * Builds the heading for one entity: its type name in bold plus an image, linked to the entity.
 * Methods and functions also get a parameter list and a return type, and attributes and variables
 * get their declared type. The single method keeps no state between calls, and the result is
 * framed by two leading and two trailing line breaks.
 */
package com.allenex.infusion.plugins.details;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.Iterator;

@SuppressWarnings("unchecked")
public class EntityName extends AbstractContentProvider {

	private static final long	serialVersionUID	= 625531375347179939L;

	public EntityName() {
		super("EntityName");
	}

	@Override
	public HTMLString generateHTMLContent(AbstractEntityInterface anEntity, ILinkVisitor linkVisitor) {
		HTMLString modifiers = new HTMLString();

		modifiers = modifiers.image(anEntity);
		HTMLString entityName = HTMLString.bold(HTMLString.entityTypeName(anEntity)).append(modifiers).fontSize(2);
		entityName = entityName.link(anEntity, linkVisitor).fontSize(5);

		// Parameters come from the "parameter group" in iteration order, each written as "type
		// name". Parameters int a and String b give " (int a, String b)", and an empty group gives
		// " ()".
		if (anEntity.hasEntityType("method") || anEntity.hasEntityType("function")) {
			int counter = 0;
			entityName = entityName.append(" (");
			GroupEntity parameterGroup = (GroupEntity) anEntity.getGroup("parameter group");
			for (Iterator iterator = parameterGroup.iterator(); iterator.hasNext();) {
				String parameter = "";
				Variable aParameter = (Variable) iterator.next();
				// The counter keeps a comma off the last parameter: with two parameters size()-1
				// is 1, so only index 0 gets ", ".
				if (counter < parameterGroup.size() - 1) {
					parameter = aParameter.getType().getName() + " " + aParameter.getName() + ", ";
				} else {
					parameter = aParameter.getType().getName() + " " + aParameter.getName();
				}
				entityName = entityName.append(parameter);
				counter++;
			}
			entityName = entityName.append(")");
			// Constructors and destructors get no return-type suffix; every other method or
			// function gets " : type".
			if (!anEntity.satisfiesCondition("is constructor") && !anEntity.satisfiesCondition("is destructor")) {
				AbstractEntityInterface type = (AbstractEntityInterface) anEntity.getProperty("return type").getValue();
				// A type marked "is model" is rendered as a link through the same visitor; any
				// other type is shown as plain name text.
				if (type.getBooleanProperty("is model")) {
					entityName = entityName.append(" : ").link(type, linkVisitor).fontSize(2).space();
				} else {
					entityName = entityName.append(" : " + type.getName()).fontSize(2).space();
				}
			}
		} else if (anEntity.hasEntityType("attribute") || anEntity.hasEntityType("variable")) {
			AbstractEntityInterface type = (AbstractEntityInterface) anEntity.getProperty("declaration type").getValue();
			
			if (type.getBooleanProperty("is model")) {
				entityName = entityName.append(" : ").link(type, linkVisitor).fontSize(2).space();
    		} else {
    			entityName = entityName.append(" : " +type.getName()).fontSize(2).space();
    		}
		}
		return new HTMLString().newlines(2).append(entityName).newline().newline();
	}
}
