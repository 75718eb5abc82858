/*
 * Builds the shop sample once with the Java model creator, keeps its FAMIX 3.0 export and its
 * design-flaw CSV report, and writes saved.result with ModelUtil.createDat before any test runs.
 * One test loads that file through the result builder and expects a distinct system whose export
 * and report equal the kept ones. The other exports the repository's current system as FAMIX 2.1
 * and compares its class and method ids with those of the 3.0 export. Both builders hand their
 * system over to a listener, so Waiter blocks on a latch until finished is called.
 */
package com.allenex.infusion.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.junit.BeforeClass;
import org.junit.Test;

import com.allenex.infusion.gui.LightweightJavaModelCreator;
import com.allenex.infusion.gui.ResultBatchModelBuilder;
import com.allenex.infusion.gui.loadlistener.ILoadProjectListener;
import com.allenex.infusion.gui.loadlistener.Status;
import com.allenex.infusion.plugins.tools.FAMIX21MSEExporterTool;
import com.allenex.infusion.plugins.tools.FAMIX30MSEExporterTool;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.infusion.util.ModelUtil;
import com.allenex.metameta.abstractions.plugins.tools.ImplementationEntityTool;
import com.allenex.metameta.utils.links.ILinkVisitor;

/**
 * Result files and the FAMIX 2.1 export, reached from behind the licence check: the shop sample
 * analysed by the Java import is saved by ModelUtil.createDat (what -result does) and loaded back
 * through ResultBatchModelBuilder (what -lang result does). When INFUSION_RESULT_OUT names a
 * folder, saved.result and java.mse stay there for a later `./infusion -lang result` run.
 */
public class ResultFilePlatformTest {

	/**
	 * Either the folder INFUSION_RESULT_OUT names or a fresh temporary folder; every export and
	 * the result file are written here.
	 */
	private static File folder;
	private static File saved;
	/**
	 * The Java-built system with its MSE text and report, captured before the save so the loaded
	 * model can be compared against them.
	 */
	private static com.allenex.memoria.core.System analysed;
	private static String analysedMse;
	private static String analysedReport;

	/** Waits for the builder's job to call finished and returns the system it hands over. */
	static class Waiter implements ILoadProjectListener {
		/**
		 * Counted down once by finished; system() waits on it, so the field is read only after the
		 * job has set it.
		 */
		private final CountDownLatch done = new CountDownLatch(1);
		private com.allenex.memoria.core.System system;

		public void finished(com.allenex.memoria.core.System aSystem, ILinkVisitor visitor, Status aStatus) {
			system = aSystem;
			done.countDown();
		}

		com.allenex.memoria.core.System system() throws InterruptedException {
			// Fails the test after 300 seconds without a finished call instead of returning a null
			// system.
			assertTrue("the model was not built", done.await(300, TimeUnit.SECONDS));
			return system;
		}
	}

	@BeforeClass
	public static void analyseAndSave() throws Exception {
		String out = System.getenv("INFUSION_RESULT_OUT");
		// mkdirs matters for an environment folder that does not exist yet; a created temporary
		// folder already exists.
		folder = out != null ? new File(out) : Files.createTempDirectory("result-test").toFile();
		folder.mkdirs();
		// FileLocator.toFileURL turns the bundle entry into a local file URL, so its path can be
		// handed to the parser as a folder.
		File shop = new File(FileLocator.toFileURL(Platform.getBundle("inFusion.tests").getEntry("bin/samples/shop/src")).getPath());

		Waiter java = new Waiter();
		LightweightJavaModelCreator creator = new LightweightJavaModelCreator();
		creator.addListener(java);
		creator.parseCodeAndBuildModel("shop", null, shop.getAbsolutePath(), null, null, null);
		analysed = java.system();
		analysedMse = export(new FAMIX30MSEExporterTool(), analysed, "java.mse");
		analysedReport = analysed.getProperty("Report All The Design Flaws to CSV").getValue().toString();

		saved = new File(folder, "saved.result");
		// The save must report an OK status before any test reads the file back.
		assertTrue(new ModelUtil().createDat(saved.getPath(), false).isOK());
	}

	/**
	 * Runs the exporter with the output path as its only argument and returns the written file as
	 * UTF-8 text; a second export under the same name overwrites the first.
	 */
	static String export(ImplementationEntityTool tool, com.allenex.memoria.core.System system, String name) throws Exception {
		File file = new File(folder, name);
		ArrayList<String> args = new ArrayList<String>();
		args.add(file.getPath());
		tool.runEntityTool(system, args);
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Collects the number of every "(FAMIX.<entity> (id: N)" header in the MSE text, so
	 * "(FAMIX.Class (id: 12)" under entity Class adds "12"; the TreeSet drops order and
	 * duplicates, so two exports compare as sets.
	 */
	static TreeSet<String> ids(String entity, String mse) {
		TreeSet<String> ids = new TreeSet<String>();
		Matcher matcher = Pattern.compile("\\(FAMIX\\." + entity + " \\(id: (\\d+)\\)").matcher(mse);
		while (matcher.find()) {
			ids.add(matcher.group(1));
		}
		return ids;
	}

	@Test
	public void savedResultLoadsToTheSameModel() throws Exception {
		Waiter result = new Waiter();
		ResultBatchModelBuilder builder = new ResultBatchModelBuilder();
		builder.addListener(result);
		builder.compute(null, saved.getPath(), null, null, null, null, null, null);
		com.allenex.memoria.core.System loaded = result.system();

		// The load must produce a new system and not hand back the analysed one.
		assertNotSame(analysed, loaded);
		assertEquals(analysedMse, export(new FAMIX30MSEExporterTool(), loaded, "result.mse"));
		// Guards against two empty reports passing the equality below; the analysed report must
		// mention Billing.
		assertTrue(analysedReport, analysedReport.contains("Billing"));
		assertEquals(analysedReport, loaded.getProperty("Report All The Design Flaws to CSV").getValue().toString());
	}

	@Test
	public void famix21ExportHasTheClassesAndMethodsOfTheModel() throws Exception {
		String mse21 = export(new FAMIX21MSEExporterTool(), DefaultModelRepository.getModelRepository().getSystem(), "famix21.mse");

		assertTrue(mse21, mse21.startsWith("(Moose.Model (id: "));
		assertTrue(mse21, mse21.contains("(uniqueName 'shop::billing::Billing')"));
		assertTrue(mse21, mse21.trim().endsWith("(sourceLanguage 'Java')\n)"));
		// Without methods in the 3.0 export, the method id comparison below would pass on two
		// empty sets.
		assertFalse(ids("Method", analysedMse).isEmpty());
		assertEquals(ids("Class", analysedMse), ids("Class", mse21));
		assertEquals(ids("Method", analysedMse), ids("Method", mse21));
	}
}
