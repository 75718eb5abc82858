/*
 * An abstract JFace wizard that holds a source project's settings: source and cache paths,
 * language, project name, macros, includes, subsystem configuration and link visitor provider.
 * Subclasses must implement addListener to register callbacks for when loading finishes.
 * buildModel only derives a project name, and only when the name is still the default and the
 * source path holds a single entry.
 */
package com.allenex.infusion.gui.rcp;

import com.allenex.infusion.gui.loadlistener.ILoadProjectListener;
import com.allenex.infusion.plugins.util.ILinkVisitorProvider;
import com.allenex.util.configurator.SubsystemConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;

public abstract class SourceWizard extends Wizard
{
    private String path;
    private String cachePath;
    public static final String defaultName = "ProjectName";
    /**
     * This stays equal to defaultName until setProjectName or buildModel changes it.
     */
    protected String projectName = defaultName;
    private ILinkVisitorProvider linkVisitorProvider;
    protected String language;
    protected List<String> macros;
    protected String includes;
    protected SubsystemConfiguration subsystemConfiguration;

    
    public void setProjectName(String name) {
        this.projectName = name;
    }
    public void setSourcePath(String path) {
        this.path = path;
    }
    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSourcePath() {
        return path;
    }

    public void setCachePath(String cachePath)
    {
        this.cachePath = cachePath;
    }

    public void setLinkVisitor(ILinkVisitorProvider linkVisitorProvider)
    {
        this.linkVisitorProvider = linkVisitorProvider;
    }

    public ILinkVisitorProvider getLinkVisitorProvider()
    {
        return linkVisitorProvider;
    }

    public String getCachePath()
    {
        return cachePath;
    }

    public void buildModel() 
    {
        // The source path must be non-null here, or the split below throws.
        if (projectName.equals(defaultName))
        {
            String[] paths = path.split(File.pathSeparator);
            // When several roots are joined by File.pathSeparator, the name is left as the
            // default.
            if (paths.length == 1)
            {
                // derive the project name from the last segment of the single source path
                String sourcePath = path;
                // Trailing separators are stripped; for example, "/src/app//" becomes "/src/app".
                while (sourcePath.endsWith(File.separator))
                    sourcePath = sourcePath.substring(0, sourcePath.lastIndexOf(File.separator));
                if (sourcePath != null)
                {
                    // For "/src/app", the index is 4 and the name becomes "app"; with no separator
                    // the index is -1, so substring(0) keeps the whole string.
                    int index = sourcePath.lastIndexOf(File.separator);
                    if (index == - 1)
                    {
                        projectName = sourcePath;
                    }
                    projectName = sourcePath.substring(index + 1);
                }
                return;
            }
        }
    }

    public abstract void addListener(ILoadProjectListener loadProjectListener);

    public String getLanguage() {
        return language;
    }

    public String getProjectName() {
        return projectName;
    }
    
    public void setMacros(ArrayList<String> macros) {
        this.macros = macros;
    }
    public void setIncludes(String includes) {
        this.includes = includes;
    }

    public void setSubsystemConfiguration(SubsystemConfiguration subsystemConfiguration) {
        this.subsystemConfiguration = subsystemConfiguration;
    }

}
