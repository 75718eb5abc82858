/*
 * Shows a variable's signature as "name : type", linking both the variable and its declared type
 * through the link visitor, for variables, attributes, local variables and parameters.
 */
package com.allenex.infusion.plugins.details.variables;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.memoria.core.Variable;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public class Signature extends AbstractContentProvider {

    private static final long serialVersionUID = 4112369468956323467L;

    public Signature() {
        super("Signature", new String[]{"variable", "attribute", "local variable", "parameter"});
    }

    @Override
    public HTMLString generateHTMLContent(AbstractEntityInterface anEntity, ILinkVisitor linkVisitor) {
        // The cast assumes each entity passed here is a Variable; any other entity throws
        // ClassCastException.
        Variable aVariable = (Variable) anEntity;
        HTMLString varDescription = new HTMLString();
        return varDescription.link(aVariable, linkVisitor).append(" : ").link(aVariable.getType(), linkVisitor);
    }

}
