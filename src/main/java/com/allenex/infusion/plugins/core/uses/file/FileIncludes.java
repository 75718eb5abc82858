/*
 * Group builder registered as "file includes" for file entities. It casts the entity to File and
 * returns that file's include list directly as the group.
 */
package com.allenex.infusion.plugins.core.uses.file;

import com.allenex.memoria.core.File;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class FileIncludes extends GroupBuilder {

    public FileIncludes() {
        super("file includes", "", "file");
    }


    public ArrayList buildGroup(AbstractEntityInterface anEntity) {

        // The cast is unchecked, so an entity that is not a File throws ClassCastException.
        File file = (File) anEntity;
        ModelElementList<File> includes = file.getIncludes();
        return includes;
    }

}
