/*
 * Runs as an Eclipse job that reads the ignore rules file of the only workspace project and
 * applies it to the shared model repository. runIgnoreVisitors loads rules.ign into an Xtext
 * resource, prints parse errors, resets the repository's design-flaw state, then walks the parsed
 * tree with RulesListVisitor. Design-flaw rules mark model elements as a side effect, while
 * code-duplication rules come back as strings stored for getIgnoredDuplicationChains.
 */
package com.allenex.ignore.run;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.allenex.ignore.DSLStandaloneSetup;
import com.allenex.ignore.parser.antlr.DSLParser;
import com.allenex.ignore.visitors.RulesListVisitor;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.memoria.core.ModelElement;
import com.allenex.memoria.utils.HtmlPageCleaner;

import java.io.IOException;
import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;

public class IgnoreJob extends Job {
	private Injector injector;

	/**
	 * Lazily builds a module-less Guice injector on the first call and reuses it for later
	 * lookups.
	 */
	public <T> T get(Class<T> clazz) {
		if (injector == null)
			injector = Guice.createInjector();

		return injector.getInstance(clazz);
	}

	public IgnoreJob(String name) {
		super(name);

	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		// Every outcome, including exceptions caught inside runIgnoreVisitors, ends in OK_STATUS.
		runIgnoreVisitors();
		return Status.OK_STATUS;
	}

	/**
	 * Stays null until a run parses a root element; a later run without one keeps the previous
	 * list.
	 */
	private ArrayList<String> ignoredDuplicationChains;

	public void runIgnoreVisitors() {
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		// With zero or several projects nothing happens, since the rules.ign of one project only
		// is read.
		if (projects.length == 1) {
			IFile file = projects[0].getFile("rules.ign");
			try {
				if (file.exists()) {
				      Injector injector = new DSLStandaloneSetup().createInjectorAndDoEMFRegistration();
				      XtextResourceSet resourceSet = injector.getInstance(XtextResourceSet.class);
				      resourceSet.addLoadOption(XtextResource.OPTION_RESOLVE_ALL, Boolean.TRUE);
				      resourceSet.setClasspathURIContext(new Object().getClass());
				      XtextResource resource = (XtextResource) resourceSet.getResource(URI.createFileURI(file.getLocation().toOSString()), true);
				    
				      resourceSet.getResources().add(resource);
				      resource.load(file.getContents(), null);
				      
				      EcoreUtil.resolveAll(resource);
				      resource.setParser(new DSLParser() );
				      resource.getParseResult();
				      // The rules that parsed are still applied; the rest of the file is reported.
				      for (org.eclipse.emf.ecore.resource.Resource.Diagnostic error : resource.getErrors())
				    	  System.err.println("rules.ign:" + error.getLine() + ": " + error.getMessage());
				      HtmlPageCleaner.cleanAll();

						// Resetting before visiting means each run starts from an empty ignored
						// set, so rules removed from the file stop applying.
						DefaultModelRepository.getModelRepository().designFlawsComputedState=false;
						DefaultModelRepository.getModelRepository().entitiesWithIgnoredDesignFlaws.clear();
						ModelElement.clearExcludedElementsWithDesignFlaws();
						RulesListVisitor visitor = new RulesListVisitor();
						if (file.exists())
							if (resource.getParseResult().getRootASTElement() != null) {

								visitor.doSwitch(resource.getParseResult()
										.getRootASTElement());
								ignoredDuplicationChains = visitor.getRules();
							}

				   

				}
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (CoreException e1) {
				e1.printStackTrace();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	public ArrayList<String> getIgnoredDuplicationChains() {
		return ignoredDuplicationChains;
	}

}
