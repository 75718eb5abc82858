/*
 * Builds a package's file group by casting the given entity to the model Package and returning the
 * list from its getFileList.
 */
package com.allenex.infusion.plugins.core.containment.packages;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class FileGroup extends GroupBuilder
{
    private static final long serialVersionUID = -7241123411579418061L;
    
    public FileGroup()
    {
        super("file group", "all contained files of a package", "package");
    }
    
    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity)
    {
        // Any entity that is not a model Package makes this cast throw ClassCastException.
        return ((com.allenex.memoria.core.Package) anEntity).getFileList();
    }
}
