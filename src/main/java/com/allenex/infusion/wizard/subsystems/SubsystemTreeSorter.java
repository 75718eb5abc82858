/*
 * Sorts tree items by category first, placing subsystems before folder elements and those before
 * anything else; ViewerSorter then compares labels within a category.
 */
package com.allenex.infusion.wizard.subsystems;

import org.eclipse.jface.viewers.ViewerSorter;

public class SubsystemTreeSorter extends ViewerSorter {

    public SubsystemTreeSorter() {
    }

    /** 
     * Subsystems first, then folder elements, then everything else.
     */
    public int category(Object element) {
        if (element instanceof Subsystem)
            return 1;
        if (element instanceof FolderElement)
            return 2;
        return 3;
    }

}
