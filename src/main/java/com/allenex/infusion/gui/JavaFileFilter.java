package com.allenex.infusion.gui;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filter to filter out non-java files when doing a directory/file scan
 * 
 */
class JavaFileFilter implements FilenameFilter {

    /**
     * Only the name suffix is checked, so a directory whose name ends in ".java" is also accepted.
     */
    public boolean accept(File arg0, String arg1) {
        return arg1.endsWith(".java");
    }

}
