package com.allenex.infusion.plugins.flaws;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;

import com.allenex.infusion.batch.JavaBatchModelBuilder;
import com.allenex.infusion.gui.loadlistener.ILoadProjectListener;
import com.allenex.infusion.gui.loadlistener.Status;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.memoria.core.NamedModelElement;
import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.util.configurator.SubsystemConfiguration;

/**
 * Builds the model of a sample under src/test/resources/samples/NAME/src the way a Java run
 * does (import, plugins, duplication, design flaws), inside the platform.
 */
public final class SampleModel {

	private static String lastSample;
	private static com.allenex.memoria.core.System lastSystem;

	private SampleModel() {
	}

	public static File sampleSources(String sampleName) throws Exception {
		// Sources come from bin/samples inside the inFusion.tests bundle, not from the source
		// tree.
		File bin = new File(FileLocator.getBundleFile(Platform.getBundle("inFusion.tests")), "bin");
		return new File(bin, "samples/" + sampleName + "/src");
	}

	/**
	 * The model of the sample, with one subsystem per package; the last one built is reused
	 * while it is still the current model.
	 */
	public static com.allenex.memoria.core.System build(String sampleName) throws Exception {
		// Reused only while the repository still holds that system, since flawed() reads the
		// repository and another build or a loaded result replaces it.
		if (sampleName.equals(lastSample) && lastSystem == DefaultModelRepository.getModelRepository().getSystem()) {
			return lastSystem;
		}
		// lastSample is set after the build because build(name, null) clears it; if the build
		// throws, it stays null and the next call rebuilds.
		lastSystem = build(sampleName, null);
		lastSample = sampleName;
		return lastSystem;
	}

	/**
	 * As build(sampleName), with the subsystems of the configuration.
	 */
	public static com.allenex.memoria.core.System build(String sampleName, SubsystemConfiguration subsystems) throws Exception {
		// Cleared first, so a model built with a configuration, or a failed build, is never reused
		// by build(sampleName).
		lastSample = null;
		// A one-element array lets the anonymous listener hand the system back; the latch makes
		// its write visible here after await.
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
		// Fails after 300 seconds without a finished call, or when the listener passes a null
		// system.
		if (!done.await(300, TimeUnit.SECONDS) || built[0] == null) {
			throw new IllegalStateException("the model of " + sampleName + " was not built");
		}
		return built[0];
	}

	/**
	 * The full names of the entities the design-flaw pass recorded with that flaw, sorted.
	 */
	public static List<String> flawed(String designFlaw) {
		List<String> names = new ArrayList<String>();
		for (AbstractEntity entity : DefaultModelRepository.getModelRepository().getFlawedEntities(designFlaw)) {
			names.add(((NamedModelElement) entity).getFullName());
		}
		// Sorted so tests can compare with lists in name order, whatever order the repository
		// keeps.
		Collections.sort(names);
		return names;
	}

	/**
	 * The member of the group with that name, or null.
	 */
	public static AbstractEntityInterface named(GroupEntity group, String name) {
		// Returns the first member with that name.
		for (int i = 0; i < group.size(); i++) {
			AbstractEntityInterface element = group.getElementAt(i);
			if (name.equals(element.getName())) {
				return element;
			}
		}
		return null;
	}
}
