/*
 * Builds a model of Java sources by mirroring the source folders into a freshly reset Eclipse
 * workspace project and walking that project with JDT. buildModel clears the workspace, recreates
 * the named project, links in each source path, and gives the project the Java nature and a
 * detected classpath. It optionally adds an Xtext nature, writes ignore rules to rules.ign and
 * installs icon repositories from extensions. Finally it parses the project through SystemVisitor,
 * and the result comes back from the shared DefaultModelRepository.
 */
package com.allenex.memoria.importer.jdt;

import com.allenex.infusion.gui.icons.IIconRepository;
import com.allenex.infusion.gui.icons.IconRepository;
import com.allenex.infusion.metamodel.IModelBuilder;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.infusion.util.ModelUtil;
import com.allenex.infusion.util.Profiler;
import com.allenex.infusion.util.WorkspaceDeletor;
import com.allenex.memoria.importer.jdt.visitors.IVisitor;
import com.allenex.memoria.importer.jdt.visitors.SystemVisitor;
import com.allenex.metameta.metamodel.Languages;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.IProgressIncrement;
import com.allenex.util.configurator.SubsystemConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.internal.ui.wizards.UpgradedClassPathDetector;
import org.eclipse.ui.PartInitException;
import org.osgi.framework.Bundle;

@SuppressWarnings("restriction")
public class ModelBuilderWithProgressBar implements IModelBuilder {

	/**
	 * Last parsed system; buildModel returns it, and it keeps its current value when parsing is
	 * skipped.
	 */
	private com.allenex.memoria.core.System system = null;
	
	
	@Override
	public com.allenex.memoria.core.System buildModel(
			String projectName,
			Languages language,
			SubsystemConfiguration subsystemConfiguration, 
			String path, 
			String cachePath,
			String additionalClassPath, 
			InputStream ignorerules,
			IProgressIncrement progressMonitor) 
		throws Exception{
		
		IWorkspace root = ResourcesPlugin.getWorkspace();
		// path may join several folders with File.pathSeparator, so "a:b" on Unix yields two
		// entries, each linked into the project.
		String[] split = path.split(File.pathSeparator);
		IProgressMonitor theMonitor = (IProgressMonitor) progressMonitor.getObject();
		// Clears the whole workspace, not only this project, before anything is created.
		deleteProjects(theMonitor, root.getRoot());
		IProject project =  root.getRoot().getProject(projectName);
		// The project is created, deleted together with its content, then created again, so it
		// starts empty even if a project of that name is still present; each step only prints its
		// failure.
		try {
			createProject(project);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			project.delete(true, true, new NullProgressMonitor());
		} catch (Exception e) {
			e.printStackTrace();
		}
		IClasspathEntry[] entries = null;
		IPath outputLocation = null;
		try {
			createProject(project);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A single existing directory is expanded into its direct entries, files and folders
		// alike, each linked separately: "/src" holding "a" and "b" becomes two links. A single
		// path that is not a directory is linked as given.
		if (split.length ==1) {
			File inputFolder = new File(split[0]);
			if (inputFolder.exists() && inputFolder.isDirectory()) {
				File[] listFiles = inputFolder.listFiles();
				split = new String[listFiles.length];
				for(int i=0; i < listFiles.length; i++){
					split[i] = listFiles[i].getAbsolutePath();
				}
			}
		}
		ModelUtil modelUtil = new ModelUtil();
		for(int i = 0; i < split.length; i++){
			modelUtil.addLinkToFolder(root, project, split[i]);
		}
		// JDT needs the Java nature and an open project before it can take a classpath.
		IJavaProject javaProject = JavaCore.create(project);
		addJavaNature(project, new NullProgressMonitor());
		javaProject.open(new NullProgressMonitor());			
		// A classpath is detected only when no .classpath file exists, and set only when detection
		// found at least one entry.
		if (!project.getFile(".classpath").exists()) {
			UpgradedClassPathDetector detector = new UpgradedClassPathDetector(project, new NullProgressMonitor());
			entries = detector.getClasspath();
			outputLocation = detector.getOutputLocation();
			if (entries.length > 0) {
				javaProject.setRawClasspath(entries, outputLocation, new NullProgressMonitor());
			}
		}

		IProjectDescription description = project.getDescription();
		String[] natureIds = description.getNatureIds();
		boolean needToAdd = true;
		
        // When the Xtext UI bundle is installed, its shared nature is appended unless already
        // present, and the description is written back either way; failures are only printed, so
        // parsing goes on.
        try {
        	Bundle bundle = Platform.getBundle("org.eclipse.xtext.ui");
			if (bundle != null) {
				
				for(String natureId : natureIds){
					if(natureId.equals("org.eclipse.xtext.ui.shared.xtextNature")){
						needToAdd = false;
					}
				}
				String newNatures[] = new String[natureIds.length + 1];
				System.arraycopy(natureIds, 0, newNatures, 0,
						natureIds.length);
				newNatures[natureIds.length] = "org.eclipse.xtext.ui.shared.xtextNature";
				if(needToAdd){
					description.setNatureIds(newNatures);
					project.setDescription(description, new NullProgressMonitor());
				}else{
					description.setNatureIds(natureIds);
					project.setDescription(description, new NullProgressMonitor());
				}
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		
		// Parsing runs only when the increment wraps an IProgressMonitor; if getObject returns
		// null, the earlier cast succeeds and the field is returned as it was.
		if(progressMonitor.getObject() instanceof IProgressMonitor){
			if(ignorerules != null){
				// An existing rules.ign is overwritten from the stream. Otherwise an empty file is
				// made on disk, registered with the workspace, then filled. Errors are printed and
				// do not stop the build.
				IFile ignoreRulesFile = project.getFile("rules.ign");
				try {
					if(ignoreRulesFile!=null && ignoreRulesFile.exists()){
						ignoreRulesFile.setContents(ignorerules, true, false, new NullProgressMonitor());
					} else if(ignoreRulesFile!=null && !ignoreRulesFile.exists()) {
						File javaiofile = new File(ignoreRulesFile.getLocation().toOSString());
						if(javaiofile.createNewFile()){
							ignoreRulesFile.create(new FileInputStream(javaiofile), true, new NullProgressMonitor());
							ignoreRulesFile.setContents(ignorerules, true, false, new NullProgressMonitor());
						} else {
							System.out.println("File "+ ignoreRulesFile.getLocation().toOSString()+" could not be created");
						}
					}
				} catch (PartInitException e) {
					e.printStackTrace();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (CoreException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
			IProgressMonitor pm = (IProgressMonitor)progressMonitor.getObject();
			// parseSystem later reads the system back through
			// DefaultModelRepository.getModelRepository().
			DefaultModelRepository modelRepository = DefaultModelRepository.getNewModelRepository();
			modelRepository.createSystem(subsystemConfiguration, project.getName());
			MetaModel.instance().setLanguage(Languages.TYPE_JAVA);
			
			IExtensionRegistry reg = Platform.getExtensionRegistry();
		    IConfigurationElement[] extensions = reg.getConfigurationElementsFor(
		    	    "com.allenex.infusion.icons");
		    // Each contributed icon extension is instantiated and set on both holders, so with
		    // several extensions the last one that loads wins; cancellation is rethrown, other
		    // failures printed and skipped.
		    for (int i = 0; i < extensions.length; i++) {
		        IConfigurationElement element = extensions[i];
		        try {
		            IIconRepository iconRepository = (IIconRepository) element.createExecutableExtension("class");
		            IconRepository.getInstance().repository = iconRepository;
		            DefaultModelRepository.getModelRepository().iconRepository = iconRepository;
		        } catch (InvalidRegistryObjectException e) {
		            e.printStackTrace();
				}catch (OperationCanceledException e) {
		            throw e;
				} catch (Exception e) {
		            e.printStackTrace();
				}
		    }
			system = parseSystem(javaProject, pm);
			// The repository is cleared only after parseSystem has taken the system from it.
			DefaultModelRepository.getModelRepository().clearAll();
		}
		return system;
	}

	
	/**
	 * Refreshes the workspace to match the disk, deletes every project in the root with its
	 * content, then has WorkspaceDeletor remove leftover folders; each stage catches its own
	 * errors so later stages still run.
	 */
	private void deleteProjects(IProgressMonitor theMonitor,
			IWorkspaceRoot root) {
		try {
			ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			root.clearHistory(new NullProgressMonitor());
			root.delete(true, true, new NullProgressMonitor());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			WorkspaceDeletor workspaceDeletor = new WorkspaceDeletor(); 
			workspaceDeletor.deleteAllRemainingFolders(root);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the project if missing and opens it if closed. The monitor is nulled after use, so
	 * done is called only when neither call ran; a CoreException reaches the caller.
	 */
	private void createProject(IProject project)  throws CoreException{
		IProgressMonitor monitor = new NullProgressMonitor();
		try {
			if (!project.exists()) {
				IProjectDescription desc = project.getWorkspace().newProjectDescription(project.getName());
				project.create(desc, monitor);
				monitor = null;
			}
			if (!project.isOpen()) {
				project.open(monitor);
				monitor = null;
			}
		} finally {
			if (monitor != null) {
				monitor.done();
			}
		}
	}
	
	/**
	 * Appends the Java nature to the existing natures when absent; when present it only reports
	 * one unit of work. A cancelled monitor aborts before any change.
	 */
	private void addJavaNature(IProject project, IProgressMonitor monitor) throws CoreException {
		if ((monitor != null) && monitor.isCanceled())
			throw new OperationCanceledException();
		if (!project.hasNature(JavaCore.NATURE_ID)) {
			IProjectDescription description = project.getDescription();
			String[] prevNatures = description.getNatureIds();
			String[] newNatures = new String[prevNatures.length + 1];
			System.arraycopy(prevNatures, 0, newNatures, 0, prevNatures.length);
			newNatures[prevNatures.length] = JavaCore.NATURE_ID;
			description.setNatureIds(newNatures);
			project.setDescription(description, monitor);
		} else {
			if (monitor != null) {
				monitor.worked(1);
			}
		}
	}
	
	/**
	 * Times the visit under the "InFusionModel" profiler key and returns the system the visit left
	 * in the shared repository, not a value from the visitor.
	 */
	private com.allenex.memoria.core.System parseSystem(IJavaProject javaProject, IProgressMonitor progressMonitor) {
		Profiler.enter("InFusionModel");
		IVisitor visitor = SystemVisitor.instance(javaProject.getElementName(), progressMonitor);

		visitor.visit(javaProject);
		Profiler.leave("InFusionModel");
		Profiler.print("InFusionModel", " took ");
		return DefaultModelRepository.getModelRepository().getSystem();
	}

	public IProgressIncrement getProgressIncrement() {
		return null;
	}

}
