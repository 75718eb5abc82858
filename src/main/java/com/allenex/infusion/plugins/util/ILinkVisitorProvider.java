/*
 * A single-method interface through which an implementer supplies an ILinkVisitor.
 */
package com.allenex.infusion.plugins.util;

import com.allenex.metameta.utils.links.ILinkVisitor;

public interface ILinkVisitorProvider {

    ILinkVisitor getLinkVisitor();
    
}
