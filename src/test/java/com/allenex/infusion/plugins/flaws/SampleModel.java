package com.allenex.infusion.plugins.flaws;

import java.io.File;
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
import com.allenex.util.configurator.SubsystemConfiguration;

/**
 * Builds the model of a sample under src/test/resources/samples/NAME/src the way a Java run
 * does (import, plugins, duplication, design flaws), inside the platform.
 */
public final class SampleModel {

	private SampleModel() {
	}

	public static File sampleSources(String sampleName) throws Exception {
		File bin = new File(FileLocator.getBundleFile(Platform.getBundle("inFusion.tests")), "bin");
		return new File(bin, "samples/" + sampleName + "/src");
	}

	public static com.allenex.memoria.core.System build(String sampleName) throws Exception {
		return build(sampleName, null);
	}

	/**
	 * As build(sampleName), with the subsystems of the configuration (null: one per package).
	 */
	public static com.allenex.memoria.core.System build(String sampleName, SubsystemConfiguration subsystems) throws Exception {
		final com.allenex.memoria.core.System[] built = new com.allenex.memoria.core.System[1];
		final CountDownLatch done = new CountDownLatch(1);
		JavaBatchModelBuilder builder = new JavaBatchModelBuilder();
		builder.addListener(new ILoadProjectListener() {
			public void finished(com.allenex.memoria.core.System aSystem, ILinkVisitor visitor, Status aStatus) {
				built[0] = aSystem;
				done.countDown();
			}
		});
		builder.compute(sampleName, sampleSources(sampleName).getAbsolutePath(), null, subsystems, null, "", null, null);
		if (!done.await(300, TimeUnit.SECONDS)) {
			throw new IllegalStateException("the model of " + sampleName + " was not built");
		}
		return built[0];
	}

	/**
	 * The member of the group with that name, or null.
	 */
	public static AbstractEntityInterface named(GroupEntity group, String name) {
		for (int i = 0; i < group.size(); i++) {
			AbstractEntityInterface element = group.getElementAt(i);
			if (name.equals(element.getName())) {
				return element;
			}
		}
		return null;
	}
}
