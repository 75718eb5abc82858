/*
 * A link to a help file that holds both the file's full path and its bare name. Executing it
 * passes only the bare name to each listener. Rendering goes to an IHelpLinkVisitor when the
 * visitor implements one.
 */
package com.allenex.infusion.gui.ui.browser.links.helplink;

import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkAction;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;

public class HelpLink extends ILinkAction {

    String filenameOfHelpFile;
    String filenameOnly;

    public HelpLink(String filenameOfHelpFile, String filenameOnly) {
        this.filenameOfHelpFile = filenameOfHelpFile;
        this.filenameOnly = filenameOnly;
    }

    @Override
    public void execute() {

        for (ILinkExecutedListener listener : linkExecutedListeners) {
            listener.executed(filenameOnly);
        }
    }

    public Long getInstanceAddress() {
        // A help link has no model entity behind it, so it reports the fixed address -1.
        return -1L;
    }

    public String getHelpFileWithFullPath() {
        return filenameOfHelpFile;
    }

    public String getFilenameOnly() {
        return filenameOnly;
    }

    @Override
    protected HTMLString visitLink(ILinkVisitor linkVisitor) {
        if (!(linkVisitor instanceof IHelpLinkVisitor)) {
            return super.visitLink(linkVisitor);

        }
        return ((IHelpLinkVisitor) linkVisitor).visit(this);
    }
}
