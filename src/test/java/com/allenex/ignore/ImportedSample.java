/*
 * Runs a Java import of a bundled sample inside the platform and waits for the model. build hands
 * the rules text to JavaBatchModelBuilder as a UTF-8 stream, and the builder's listener passes the
 * finished System back through a one-element array and a latch. named then finds an entity by its
 * name in a group.
 */
package com.allenex.ignore;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;

import com.allenex.infusion.batch.JavaBatchModelBuilder;
import com.allenex.infusion.gui.loadlistener.ILoadProjectListener;
import com.allenex.infusion.gui.loadlistener.Status;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.links.ILinkVisitor;

/**
 * Imports a sample (src/test/resources/samples/NAME/src) inside the platform as a Java run with
 * -ignorefile does: the rules go to the builder as a stream, which writes them into the project.
 */
public final class ImportedSample {

	private ImportedSample() {
	}

	public static com.allenex.memoria.core.System build(String sample, String rules) throws Exception {
		// Sample sources are looked up under the bin folder of the inFusion.tests bundle.
		File bin = new File(FileLocator.getBundleFile(Platform.getBundle("inFusion.tests")), "bin");
		// The array lets the anonymous listener store its result; the latch's countDown happens
		// before await returns, so the stored System is visible here even if the listener ran on
		// another thread.
		final com.allenex.memoria.core.System[] built = new com.allenex.memoria.core.System[1];
		final CountDownLatch done = new CountDownLatch(1);
		JavaBatchModelBuilder builder = new JavaBatchModelBuilder();
		builder.addListener(new ILoadProjectListener() {
			public void finished(com.allenex.memoria.core.System aSystem, ILinkVisitor visitor, Status aStatus) {
				built[0] = aSystem;
				done.countDown();
			}
		});
		// A null rules text gives the builder a null stream, meaning no rules at all.
		builder.compute(sample, new File(bin, "samples/" + sample + "/src").getPath(), null, null,
				rules == null ? null : new ByteArrayInputStream(rules.getBytes(StandardCharsets.UTF_8)), "", null, null);
		// If the listener has not fired within 300 seconds, the test fails instead of hanging.
		if (!done.await(300, TimeUnit.SECONDS))
			throw new IllegalStateException("the model of " + sample + " was not built");
		return built[0];
	}

	public static AbstractEntityInterface named(GroupEntity group, String name) {
		for (AbstractEntityInterface element : group)
			if (name.equals(element.getName()))
				return element;
		// The error lists the group's elements, so a failed lookup shows which names were there.
		throw new AssertionError("no " + name + " in " + group.getElements());
	}
}
