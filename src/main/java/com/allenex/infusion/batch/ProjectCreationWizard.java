/*
 * Wraps the JDT two-page new-Java-project wizard so that a project is created over an existing
 * source directory given at construction. addPages builds the name and location page and then the
 * Java settings page, which is built from the first page. createPageControls fills in location and
 * name from the directory once the widgets exist. performFinish runs the second page's finish
 * inside a workspace operation, and getCreatedElement reads the resulting project from that page.
 * performCancel and getCreatedElement both use fJavaPage, so addPages must have run before either
 * is called.
 */
package com.allenex.infusion.batch;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.ui.wizards.NewJavaProjectWizardPageOne;
import org.eclipse.jdt.ui.wizards.NewJavaProjectWizardPageTwo;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Eclipse wizard for creating Java projects.
 * 
 */
public class ProjectCreationWizard extends Wizard implements INewWizard {

    private NewJavaProjectWizardPageOne fMainPage;

    private NewJavaProjectWizardPageTwo fJavaPage;

    /**
     * Directory the new project is placed over; its last name element becomes the project name.
     */
    private final String sourcePath;

    public ProjectCreationWizard(final String sourcePath) {

        this.sourcePath = sourcePath;
        setWindowTitle("New Java Project");

    }

    public void init(final IWorkbench workbench, final IStructuredSelection selection) {
        // Nothing to do
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.IWizard#addPages()
     */
    @Override
    public void addPages() {
        super.addPages();

        // The first page must exist before fJavaPage, because the second page takes it in its
        // constructor.
        fMainPage = new NewJavaProjectWizardPageOne();
        addPage(fMainPage);

        fJavaPage = new NewJavaProjectWizardPageTwo(fMainPage);
        addPage(fJavaPage);
    }

    @Override
    public void createPageControls(final Composite pageContainer) {
        super.createPageControls(pageContainer);

        File file = new File(sourcePath);
        // Name and location are only set once super.createPageControls has created the first
        // page's control; if the path is not an existing directory, the page keeps its own
        // defaults. Example: "/work/app" gives location URI file:/work/app/ and project name
        // "app".
        if (file.exists() && file.isDirectory() && fMainPage.getControl() != null) {
            fMainPage.setProjectLocationURI(file.toURI());
            fMainPage.setProjectName(file.getName());
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.IWizard#performFinish()
     */
    @Override
    public boolean performFinish() {
        // Running the page's finish inside a WorkspaceModifyOperation applies the project creation
        // as one workspace change.
        WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
            @Override
            protected void execute(final IProgressMonitor monitor) throws CoreException,
                    InvocationTargetException, InterruptedException {
                fJavaPage.performFinish(monitor);
            }
        };
        try {
            // No progress is shown; a failure or interruption returns false, which JFace treats as
            // "do not close the wizard".
            op.run(new NullProgressMonitor());
        } catch (InvocationTargetException e) {
            return false;
        } catch (InterruptedException e) {
            return false;
        }

        return true;
    }

    public boolean performCancel() {
        fJavaPage.performCancel();
        return true;
    }

    public IJavaProject getCreatedElement() {
        return fJavaPage.getJavaProject();
    }
}
