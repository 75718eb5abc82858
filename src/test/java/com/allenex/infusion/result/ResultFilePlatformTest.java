package com.allenex.infusion.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import com.allenex.infusion.gui.LightweightJavaModelCreator;
import com.allenex.infusion.gui.ResultBatchModelBuilder;
import com.allenex.infusion.gui.loadlistener.ILoadProjectListener;
import com.allenex.infusion.gui.loadlistener.Status;
import com.allenex.infusion.plugins.tools.FAMIX30MSEExporterTool;
import com.allenex.infusion.util.ModelUtil;
import com.allenex.metameta.utils.links.ILinkVisitor;

/**
 * Result files: the shop sample analysed by the Java import is saved by ModelUtil.createDat (what
 * -result does behind the licence check) and loaded back through ResultBatchModelBuilder (what
 * -lang result does); both FAMIX 3.0 exports must be equal.
 */
public class ResultFilePlatformTest {

	private static final File SHOP = new File(System.getProperty("infusion.samples", "/work/main/src/test/resources/samples"), "shop/src");
	private static File folder;

	@BeforeClass
	public static void folder() throws Exception {
		folder = Files.createTempDirectory("result-test").toFile();
	}

	/** Waits for the builder's job to call finished and returns the system it hands over. */
	static class Waiter implements ILoadProjectListener {
		private final CountDownLatch done = new CountDownLatch(1);
		private com.allenex.memoria.core.System system;

		public void finished(com.allenex.memoria.core.System aSystem, ILinkVisitor visitor, Status aStatus) {
			system = aSystem;
			done.countDown();
		}

		com.allenex.memoria.core.System system() throws InterruptedException {
			assertTrue("the model was not built", done.await(300, TimeUnit.SECONDS));
			return system;
		}
	}

	static File mse(com.allenex.memoria.core.System system, String name) {
		File file = new File(folder, name);
		ArrayList<String> args = new ArrayList<String>();
		args.add(file.getPath());
		new FAMIX30MSEExporterTool().runEntityTool(system, args);
		return file;
	}

	static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void savedResultLoadsToTheSameModel() throws Exception {
		Waiter java = new Waiter();
		LightweightJavaModelCreator creator = new LightweightJavaModelCreator();
		creator.addListener(java);
		creator.parseCodeAndBuildModel("shop", null, SHOP.getAbsolutePath(), null, null, null);
		String before = read(mse(java.system(), "java.mse"));

		File saved = new File(folder, "shop.result");
		assertTrue(new ModelUtil().createDat(saved.getPath(), false).isOK());

		Waiter result = new Waiter();
		ResultBatchModelBuilder builder = new ResultBatchModelBuilder();
		builder.addListener(result);
		builder.compute(null, saved.getPath(), null, null, null, null, null, null);
		com.allenex.memoria.core.System loaded = result.system();
		assertNotNull(loaded);
		assertEquals(before, read(mse(loaded, "result.mse")));
	}
}
