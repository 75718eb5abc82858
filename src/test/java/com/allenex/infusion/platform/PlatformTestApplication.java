/*
 * Equinox application that starts a workbench with no perspective and, once it is up, runs JUnit
 * on a separate thread. When the run ends, that thread posts a close of the workbench to the UI
 * thread, which lets createAndRunWorkbench return. The result, shared through a volatile field, is
 * then printed as one FAILED line per failure and a passed/failed count. The exit value is 0 only
 * when nothing failed. Test classes come from the application arguments or, when there are none,
 * from a scan of the test bundle's bin folder for names ending in PlatformTest.
 */
package com.allenex.infusion.platform;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Test harness: runs the *PlatformTest classes of the test fragment inside the program's own
 * runtime (workbench, workspace, preferences and plugins as in a real run), prints
 * "N passed, N failed" and ends with 1 on a failure.
 */
public class PlatformTestApplication implements IApplication {

	/**
	 * Written by the runner thread and read after the workbench has closed, so volatile makes the
	 * write visible; it stays null if JUnit threw.
	 */
	private volatile Result result;

	public Object start(IApplicationContext context) throws Exception {
		final String[] args = (String[]) context.getArguments().get("application.args");
		final Display display = PlatformUI.createDisplay();
		PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {
			public String getInitialWindowPerspectiveId() {
				return null;
			}

			public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
				return new WorkbenchWindowAdvisor(configurer) {
				};
			}

			public void postStartup() {
				// The tests run off the UI thread, so postStartup returns and the workbench's
				// event loop keeps going while they work.
				Thread runner = new Thread(new Runnable() {
					public void run() {
						try {
							result = new JUnitCore().run(testClasses(args));
						} catch (Throwable t) {
							t.printStackTrace();
						}
						// The close is posted with asyncExec so it runs on the UI thread; it is
						// posted after a Throwable too, so the workbench still closes and start
						// can report.
						display.asyncExec(new Runnable() {
							public void run() {
								PlatformUI.getWorkbench().close();
							}
						});
					}
				}, "platform tests");
				runner.start();
			}
		});
		// null means JUnitCore threw before giving a result; this is reported as one failure with
		// exit value 1.
		if (result == null) {
			System.out.println("0 passed, 1 failed (the tests did not run)");
			return Integer.valueOf(1);
		}
		for (Failure failure : result.getFailures()) {
			System.out.println("FAILED " + failure.getTestHeader() + ": " + failure.getTrace());
		}
		int failed = result.getFailureCount();
		// Passed is the run count minus failures: 12 run with 1 failure prints "11 passed, 1
		// failed".
		System.out.println((result.getRunCount() - failed) + " passed, " + failed + " failed");
		return Integer.valueOf(failed == 0 ? 0 : 1);
	}

	private Class<?>[] testClasses(String[] names) throws Exception {
		List<Class<?>> classes = new ArrayList<Class<?>>();
		// Named classes are loaded as given; an unknown name throws ClassNotFoundException, which
		// the runner thread catches and prints.
		if (names != null && names.length > 0) {
			for (String name : names) {
				classes.add(Class.forName(name));
			}
		} else {
			File bin = new File(FileLocator.getBundleFile(Platform.getBundle("inFusion.tests")), "bin");
			collect(bin, "", classes);
		}
		return classes.toArray(new Class<?>[classes.size()]);
	}

	private void collect(File folder, String packageName, List<Class<?>> classes) throws Exception {
		// listFiles gives null for a missing or unreadable folder, which then adds nothing.
		File[] files = folder.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				// Each folder adds its name and a dot to the package, so
				// bin/com/x/FooPlatformTest.class loads com.x.FooPlatformTest.
				collect(file, packageName + file.getName() + ".", classes);
			} else if (file.getName().endsWith("PlatformTest.class")) {
				classes.add(Class.forName(packageName + file.getName().replace(".class", "")));
			}
		}
	}

	public void stop() {
	}
}
