/*
 * Callback given the loaded system, a link visitor and an OK or ERROR status.
 */
package com.allenex.infusion.gui.loadlistener;

import com.allenex.metameta.utils.links.ILinkVisitor;

public interface ILoadProjectListener 
{
    public void finished(com.allenex.memoria.core.System aSystem, ILinkVisitor visitor, Status aStatus);
}
