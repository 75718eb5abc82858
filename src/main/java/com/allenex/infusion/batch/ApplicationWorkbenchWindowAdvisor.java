/*
 * Runs a command-line analysis inside a zero-sized workbench window. Once the window is created,
 * run() checks the arguments, reads an optional .ifs project description, turns off workspace
 * auto-build and hands the source path to each batch model builder registered for the chosen
 * language. The builder reports back through finished(), which writes the requested MSE, report
 * and result outputs, subject to license capability checks, and then closes the workbench. Help,
 * bad arguments and a missing or failed builder each queue their own workbench close. The launch
 * context is the shared state: run() and finished() each build their own ArgumentsValidator from
 * it.
 */
package com.allenex.infusion.batch;

import com.allenex.infusion.Activator;
import com.allenex.infusion.gui.loadlistener.ILoadProjectListener;
import com.allenex.infusion.gui.loadlistener.Status;
import com.allenex.infusion.plugins.tools.FAMIX21MSEExporterTool;
import com.allenex.infusion.plugins.tools.FAMIX30MSEExporterTool;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.infusion.util.IBatchModelBuilder;
import com.allenex.infusion.util.ModelUtil;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.metamodel.Languages;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.orion.OrionRuntime;
import com.allenex.util.configurator.SubsystemConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPreferenceConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor
implements ILoadProjectListener {
	/**
	 * Launch context whose argument map is parsed once in run() and again in finished().
	 */
	private final IApplicationContext context;
	/**
	 * Path given by -path, or the path read from an .ifs file when one is given; trailing
	 * separators are removed.
	 */
	private String sourcePath;

	public ApplicationWorkbenchWindowAdvisor(IApplicationContext context,
			IWorkbenchWindowConfigurer configurer) {
		super(configurer);
		this.context = context;
	}
	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		return new ApplicationActionBarAdvisor(configurer);
	}

	/**
	 * The status line is hidden even when the window state is restored.
	 */
	public void postWindowRestore() throws WorkbenchException {
		super.postWindowRestore();
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		configurer.setShowStatusLine(false);

	}

	/**
	 * Opens the window at zero size with no progress indicator, so the batch run shows next to
	 * nothing on screen. The memory monitor and tab style preferences are written to the workbench
	 * store before the superclass hook runs.
	 */
	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		configurer.setShowProgressIndicator(false);
		configurer.setInitialSize(new Point(0,0));
		configurer.setShellStyle(23);
		PlatformUI.getPreferenceStore().setValue(IWorkbenchPreferenceConstants.SHOW_MEMORY_MONITOR, true);
		PlatformUI.getPreferenceStore().putValue(IWorkbenchPreferenceConstants.SHOW_TRADITIONAL_STYLE_TABS, "false");
		super.preWindowOpen();
	}

	/**
	 * Starts the batch work once the window exists; the builder delivers its results through
	 * finished().
	 */
	public void postWindowCreate() {
		run();
	}

	private void run() {

		Display.getDefault();
		
		// Stored before any builder runs, so the builders read should_optimize as false.
		Activator.getDefault().getPreferenceStore().setValue("should_optimize", false);

		ArgumentsValidator argumentsValidator = new ArgumentsValidator(context.getArguments());

		if (argumentsValidator.isHelpCommand()) {
			System.out.println(argumentsValidator.helpMessage());
			// The close is queued on the display so it runs after window creation has returned,
			// not inside this callback.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					PlatformUI.getWorkbench().close();
				}
			});
			return;
		}
		// hasWrongArguments prints its own message before the close is queued.
		if (hasWrongArguments(argumentsValidator)) {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					PlatformUI.getWorkbench().close();
				}
			});
			return;
		}

		// Batch defaults go into the preference store before any builder reads them.
		BatchPreferenceInitializer initializer = new BatchPreferenceInitializer();
		initializer.initializeDefaultPreferences();
		Activator.getDefault().getPreferenceStore();

		sourcePath = argumentsValidator.getSourcePath();
		if (sourcePath == null){
			System.out.println( "Source Code path missing." );
			return;
		}
		// Removes a trailing separator, e.g. "/work/app/" becomes "/work/app".
		if (sourcePath.endsWith(File.separator)){
			sourcePath = sourcePath.substring(0, sourcePath.length()-1);
		}
		if (sourcePath.endsWith(File.separator)){
			sourcePath = sourcePath.substring(0, sourcePath.length()-1);
		}
		
		// Macros, include path and subsystem configuration stay empty or null unless an .ifs file
		// fills them.
		ArrayList<String> macros = new ArrayList<String>();
		SubsystemConfiguration subsystemConfiguration = null;
		String includepath = "";

		try {
			// an .ifs file holds the real source path on its second line, then INCLUDE:/MACRO: entries
			if ( sourcePath.endsWith( ".ifs" ) ) {
				// The first line is skipped; the second holds the source path.
				BufferedReader reader = new BufferedReader(new FileReader(sourcePath));
				reader.readLine();
				String pathLine = reader.readLine();
				sourcePath = pathLine == null ? "" : pathLine.trim();
				// a relative source path is taken from the folder of the .ifs file
				if (sourcePath.length() > 0 && !new File(sourcePath).isAbsolute()) {
					// For example, /work/proj.ifs naming src gives /work/src.
					sourcePath = new File(new File(argumentsValidator.getSourcePath()).getAbsoluteFile().getParentFile(), sourcePath).getPath();
				}
				// The third line is skipped before the entry lines begin.
				reader.readLine();
				String line;
				// Reads entry lines up to the subsystem marker or the end of the file; afterwards
				// line holds the marker, or null if there was none.
				while ((line = reader.readLine()) != null
						&& line.trim().compareTo("----------Subsystem configuration-----") != 0) {
					// Each INCLUDE entry is followed by the path separator, so /a and /b give
					// "/a:/b:" on Unix.
					if (line.trim().compareTo("----------Project includes------------") != 0) { // Project include
						if (line.startsWith("INCLUDE: "))
							includepath += line.substring("INCLUDE: ".length())
							.trim()
							+ File.pathSeparator;
					}
					if (line.startsWith( "MACRO: " ) ) {
						String thePath = line.substring( "MACRO: ".length()).trim();
						macros.add(thePath);
					}
				}
				// The subsystem configuration is read from the marker line onwards; without one (or
				// without any subsystem in it) each package is a subsystem of its own.
				boolean hasSubsystems = line != null;
				// The marker line itself starts the text handed to the subsystem importer.
				String subsystemconf = line + System.getProperty( "line.separator" );
				while ((line = reader.readLine()) != null) {
					subsystemconf += line + System.getProperty( "line.separator" );
				}
				reader.close();
				if (hasSubsystems) {
					subsystemConfiguration = SubsystemConfiguration.importFromStream(sourcePath,
							new BufferedReader(new StringReader(subsystemconf)));
					if (subsystemConfiguration.getAllSubsystems().isEmpty()) {
						subsystemConfiguration = null;
					}
				}
				// The path read from the .ifs file is checked here, because hasWrongArguments only
				// saw the path of the .ifs file itself.
				if (!new File(sourcePath).isDirectory()) {
					System.out.println("The specified project location does not exist.");
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							PlatformUI.getWorkbench().close();
						}
					});
					return;
				}
			}
		} catch (IOException e) {
			// An I/O failure is only printed; the run goes on with whatever source path, includes
			// and macros were read so far.
			e.printStackTrace();
		}

		// Opened once: each call opens the file anew.
		InputStream ignorerulesfile = argumentsValidator.getIgnoreRules();
		// getResultFile deletes and recreates the named file, so it is empty when the builder
		// starts.
		String outputFile = argumentsValidator.getResultFile();
		Languages theLanguage = argumentsValidator.getLanguage();

		// Auto-building is turned off in the workspace description so that no automatic build runs
		// during the computation.
		IWorkspaceDescription description= ResourcesPlugin.getWorkspace().getDescription();
		description.setAutoBuilding(false);
		try {
			ResourcesPlugin.getWorkspace().setDescription(description);
		} catch (CoreException e1) {
			e1.printStackTrace();
		}

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// Builders are contributed as extensions; each element names a language and a class
		// implementing IBatchModelBuilder.
		IConfigurationElement[] configElements = registry.getConfigurationElementsFor("com.allenex.infusion.batch");
		// Without a matching builder, or when the builder skips its path, nothing calls finished(),
		// so the run says why and closes the workbench itself.
		String problem = "There is no model builder for the " + theLanguage.getName() + " language here.";
		String notRun = "The model builder for the " + theLanguage.getName() + " language could not be run.";

		// Every element whose language attribute matches is run, so problem reflects the last
		// matching builder.
		for (IConfigurationElement confElement: configElements) {
			String language =confElement.getAttribute("language");
			if (language != null && language.equals(theLanguage.getName())) {
				problem = null;
				try {
					
					IBatchModelBuilder batchModelBuilder = (IBatchModelBuilder)confElement.createExecutableExtension("class");
					// add a listener and compute
					batchModelBuilder.addListener(this);
					// The builder has this advisor as its listener, so its finished() callback
					// writes the outputs.
					if (batchModelBuilder.compute(
							argumentsValidator.getProjectName(), 
							sourcePath,  
							outputFile,
							subsystemConfiguration,
							ignorerulesfile, 
							includepath, 
							macros,
							null) == Status.ERROR) {
						// The message depends on the case: for the result language the path is
						// taken to be a non-.result file; otherwise a path that is not a directory
						// gives the source-folder message, and anything else gives the generic
						// one.
						problem = theLanguage == Languages.TYPE_RESULT ? "The specified path is not a .result file."
								: !new File(sourcePath).isDirectory() ? "The specified path is not a source folder."
								: notRun;
					}
				} catch (CoreException e) {
					e.printStackTrace();
					problem = notRun;
				} catch (Throwable e) {
					// Any other failure, including errors raised by the builder, is reported the
					// same way, so the workbench still closes.
					e.printStackTrace();
					problem = notRun;
				} 

			}
		}
		// With no problem the workbench stays open until finished() closes it.
		if (problem != null) {
			System.out.println(problem);
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					PlatformUI.getWorkbench().close();
				}
			});
		}


	}

	/**
	 * Checks in order and stops at the first failure after printing its message: the language,
	 * then whether the source path is present and exists, then the .mse and .result extensions.
	 * The getters used here create files, so "-result out.txt" creates an empty out.txt before it
	 * is rejected.
	 */
	private boolean hasWrongArguments( ArgumentsValidator argumentsValidator ) {
		if (argumentsValidator.getLanguage() == null) {
			System.out
			.println("The specified language is not supported or is incorrect. Please specify one of the following: java, c, cpp, result.");
			return true;
		}
		if (argumentsValidator.getSourcePath() == null) {
			System.out.println("The location of the project must be specified.");
			return true;
		} else {

			final String sourcePath = argumentsValidator.getSourcePath();
			final File path = new File(sourcePath);
			if (!path.exists()) {
				System.out.println("The specified project location does not exist.");
				return true;
			}
		}
		if (argumentsValidator.getSourcePath() == null) {
			System.out.println("The specified project name is incorrect.");
			return true;
		}

		final String mseFile = argumentsValidator.getMSEfile();

		if ((mseFile != null) && (!mseFile.endsWith(".mse"))) {
			System.out.println("The specified mse file name is not valid. It must have the .mse extension.");
			return true;
		}

		final String resultfile = argumentsValidator.getResultFile();

		if ((resultfile != null) && (!resultfile.endsWith(".result"))) {
		  System.out.println("The specified result file name is not valid. It must have the .result extension.");
		  return true;
		}


		return false;
	}

	/**
	 * Exports the model in FAMIX 3.0 MSE format; the exporter takes its target file as the only
	 * entry of an argument list.
	 */
	private void writeMseFile( com.allenex.memoria.core.System theSystem, String msEfile ) {
		final FAMIX30MSEExporterTool famix = new FAMIX30MSEExporterTool();
		final ArrayList<String> arrayList = new ArrayList<String>();
		final String fileName = msEfile;
		arrayList.add(fileName);
		famix.runEntityTool(theSystem, arrayList);
	}
	
	/**
	 * Same as writeMseFile, but with the FAMIX 2.1 exporter.
	 */
	private void writeMse21File( com.allenex.memoria.core.System theSystem, String msEfile ) {
		final FAMIX21MSEExporterTool famix = new FAMIX21MSEExporterTool();
		final ArrayList<String> arrayList = new ArrayList<String>();
		final String fileName = msEfile;
		arrayList.add(fileName);
		famix.runEntityTool(theSystem, arrayList);
	}

	/**
	 * Delegates to ModelUtil.createDat with the file name and false.
	 */
	private void writeResultFile( com.allenex.memoria.core.System theSystem, String filename ) {
		ModelUtil modelUtil = new ModelUtil();
		modelUtil.createDat(filename, false);
	}


	/**
	 * Called by the builder when the model is ready. It parses the arguments again from the
	 * context and writes each requested output whose capability check passes, printing a notice
	 * when one fails. Each getter call recreates its output file empty just before the writer
	 * fills it, and the workbench close is queued at the end.
	 */
	public void finished(com.allenex.memoria.core.System theSystem, ILinkVisitor linkVisitor, Status status) {
		ArgumentsValidator argumentsValidator = new ArgumentsValidator(context.getArguments());

		if (argumentsValidator.getMSEfile() != null) {
			writeMseFile(theSystem, argumentsValidator.getMSEfile());
		}
		if ( ( argumentsValidator.getReportFolder() != null ) ) {
			
			// CSV reports need the report capability to be enabled.
			if (OrionRuntime.checkCapabilities("CSVReports")) {
				writeReportFiles(theSystem, argumentsValidator.getReportFolder());
			} else {
				System.out.println( "Report capability not enabled. Contact Acmesoft for a license upgrade." );
			}
		}
		
		if ( ( argumentsValidator.getResultFile() != null)  ) {
			// Result files are refused whenever hasLimitedFeatures returns true.
			if ( !hasLimitedFeatures() ) { 
				writeResultFile(theSystem, argumentsValidator.getResultFile());
			} else {
				System.out.println( "Result capability not enabled. Contact Acmesoft for a license upgrade." );
			}
		}
		if ( ( argumentsValidator.getMSE21file() != null ) ) {
			if ( OrionRuntime.checkCapabilities("CodeCity") ) {
				writeMse21File(theSystem, argumentsValidator.getMSE21file());
			} else {
				System.out.println( "CodeCity capability not enabled. Contact Acmesoft for a license upgrade." );
			}
		}
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				PlatformUI.getWorkbench().close();
			}
		});
	}

	
	/**
	 * Limited when the context is unlicensed, when the default repository holds no system, or when
	 * an evaluation context holds a system above 500000 TOTALLOC. For example, 600000 is limited,
	 * while exactly 500000 is not.
	 */
	public static boolean hasLimitedFeatures() {
		if ( OrionRuntime.isContextUnlicensed() ) {
			return true;
		}
		// Reads the system from the default model repository, not the system passed to finished().
		com.allenex.memoria.core.System theSystem = DefaultModelRepository.getModelRepository().getSystem();
		if ( theSystem == null ) return true;
		if ( OrionRuntime.isContextEvaluation() ) {
			if ( theSystem.getNumericalPropertyAsDouble( "TOTALLOC" ) > 500000)
				return true;
		}
		
		return false;
	}

	/**
	 * Writes two CSV reports taken from computed system properties, both stamped with the same
	 * time, e.g. name_QDI_yyyy_MM_dd_HH_mm_ss.csv and name_DesignFlaws_ with the same stamp. Each
	 * file holds the UTF-8 text of the property value's toString; a failed write is printed and
	 * the second report is still attempted.
	 */
	private void writeReportFiles( com.allenex.memoria.core.System theSystem, String reportFolder ) {
		// The trailing separator is dropped because one is added back when each file name is
		// built.
		if (reportFolder.endsWith(File.separator)) {
			reportFolder = reportFolder.substring(0, reportFolder.length()-1);
		}
		
	    // get the subsystem report
		ResultEntity property = theSystem.getProperty("CSV Subsystems Report");
		Object value = property.getValue();
		DateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
		Date date = new java.sql.Date(java.lang.System.currentTimeMillis());
		File outputfile = new File(reportFolder + File.separator + theSystem.getName() + "_QDI_" + dateFormat.format(date) + ".csv") ;
		try {
				/* Storing the results in the file */
				FileOutputStream fileOutputStream = new FileOutputStream(outputfile);
				OutputStreamWriter w = new OutputStreamWriter(fileOutputStream, "UTF8");
				w.write(value.toString());
				w.flush();
				w.close();
			}catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// get the design flaws report
			property = theSystem.getProperty("Report All The Design Flaws to CSV");
			value = property.getValue();

			outputfile = new File(reportFolder + File.separator + theSystem.getName() + "_DesignFlaws_" + dateFormat.format(date) + ".csv") ;
			try {
				/* Storing the results in the file */
				FileOutputStream fileOutputStream = new FileOutputStream(outputfile);
				OutputStreamWriter w = new OutputStreamWriter(fileOutputStream, "UTF8");
				w.write(value.toString());
				w.flush();
				w.close();
			}catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}


}
