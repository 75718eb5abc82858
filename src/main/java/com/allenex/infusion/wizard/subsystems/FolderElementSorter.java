/*
 * Orders folder elements in a table by the chosen column, either folder display name or owning
 * subsystem name, both compared ignoring case.
 */
package com.allenex.infusion.wizard.subsystems;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

public class FolderElementSorter extends ViewerSorter
    {
    public static final int FOLDER_NAME = 1;
    public static final int SUBSYSTEM_NAME = 2;

    private int column;
    private int dir;

    public FolderElementSorter(int column, int dir)
        {
        this.column = column;
        this.dir = dir;
        }

    public int compare(Viewer viewer, Object e1, Object e2)
        {
        int returnValue = 0;
        if (column == FOLDER_NAME)
            {
            returnValue = ((FolderElement) e1).getDisplayName().compareToIgnoreCase(((FolderElement) e2).getDisplayName());
            }
        if (column == SUBSYSTEM_NAME)
            {
            Subsystem s1 = ((FolderElement) e1).getContainerSubsystem();
            Subsystem s2 = ((FolderElement) e2).getContainerSubsystem();
            // Unassigned folders compare as an empty name, so they sort first in ascending order.
            String ss1 = (s1 != null) ? s1.getName() : "";
            String ss2 = (s2 != null) ? s2.getName()  : "";
            returnValue = ss1.compareToIgnoreCase(ss2);
            }
        // SWT.DOWN reverses the order; any other direction keeps it ascending. An unknown column
        // leaves every pair equal.
        if (dir == SWT.DOWN)
            returnValue *= -1;
        return returnValue;
        }
    }
