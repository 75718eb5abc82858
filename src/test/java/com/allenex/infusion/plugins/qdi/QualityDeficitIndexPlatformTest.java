/*
 * Tests that build a sample model named "shop" and check the design-flaw pass and the quality
 * deficit index (QDI) computed from it. Each test calls SampleModel.build first, then reads flaw
 * results and quality properties from the shared DefaultModelRepository, so results depend on that
 * build having run. The last tests swap the quality model file through the plugin preference store
 * or split sources into subsystems, then check which flaws are found.
 */
package com.allenex.infusion.plugins.qdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.junit.Test;

import com.allenex.infusion.Activator;
import com.allenex.infusion.plugins.flaws.SampleModel;
import com.allenex.infusion.plugins.util.DesignFlawInAdvanceComputer;
import com.allenex.infusion.plugins.util.FastQualityModelUtil;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.EntityType;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.quality.visitors.DesignFlawWrapper;
import com.allenex.util.configurator.OSSubsystem;
import com.allenex.util.configurator.SubsystemConfiguration;

/**
 * The quality model drives the design-flaw pass, and the QDI is computed from the flaws found.
 */
public class QualityDeficitIndexPlatformTest {

	/**
	 * Preference key whose value is the path of the Java quality model file; the tests read it,
	 * override it and restore it.
	 */
	private static final String JAVA_MODEL = "qualityModelFileName_JAVA";

	/**
	 * Sums the "Severity <flaw>" property over every entity flagged with the flaw, and asserts the
	 * sum is positive so that a weight in the QDI formula never multiplies an absent flaw.
	 */
	private static double severities(String designFlaw) {
		double sum = 0;
		for (AbstractEntity entity : DefaultModelRepository.getModelRepository().getFlawedEntities(designFlaw)) {
			sum += entity.getNumericalPropertyAsDouble("Severity " + designFlaw);
		}
		assertTrue(designFlaw, sum > 0);
		return sum;
	}

	/**
	 * For each flaw in the quality model, the entity type named by its appliesTo must have both a
	 * filtering rule and a severity computer under the flaw's filter name.
	 */
	@Test
	public void everyFlawOfTheModelHasItsRuleAndSeverity() throws Exception {
		SampleModel.build("shop");
		for (DesignFlawWrapper flaw : FastQualityModelUtil.getAllDesignFlawNames()) {
			EntityType type = EntityTypeManager.getEntityTypeForName(flaw.getAppliesTo());
			assertNotNull(flaw.getFilterName(), type.getFilteringRule(flaw.getFilterName()));
			assertNotNull(flaw.getFilterName(), type.getPropertyComputer("Severity " + flaw.getFilterName()));
		}
	}

	@Test
	public void qdiOfTheShop() throws Exception {
		com.allenex.memoria.core.System system = SampleModel.build("shop");
		// Counts flagged entities across all flaws; an entity flagged by two flaws counts twice.
		int flawed = 0;
		for (DesignFlawWrapper flaw : FastQualityModelUtil.getAllDesignFlawNames()) {
			flawed += DefaultModelRepository.getModelRepository().getFlawedEntities(flaw.getFilterName()).size();
		}
		assertEquals(6, flawed);
		// weights under "Quality" in QM-JAVA.quality, over its five design properties
		double expected = (6 * severities("God Class") + 2 * severities("Data Class") + 2 * severities("Feature Envy")
				+ 3 * severities("Cyclic Dependencies")) / 5;
		// The tolerance absorbs rounding from the different order of floating-point additions.
		assertEquals(expected, system.getNumericalPropertyAsDouble("QualityIndex"), 1e-9);

		String report = system.getStringProperty("CSV Subsystems Report");
		// Expected per-KLOC figure is the QDI over TOTALLOC times 1000, rounded to one decimal; a
		// QDI of 12.0 over 4000 lines gives "3.0".
		String perKLOC = new DecimalFormat("#0.0").format(expected / system.getNumericalPropertyAsDouble("TOTALLOC") * 1000);
		// The leading newline anchors the match to the start of the shop row, and the trailing ",
		// " allows further columns after it.
		assertTrue(report, report.contains("\nshop, " + perKLOC + ", "));
		// The util subsystem row must hold exactly six zero columns, which the closing newline
		// enforces.
		assertTrue(report, report.contains("\nsubsystem_shop.util, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0\n"));
	}

	@Test
	public void qdiOfAClassComputesTheFlawsFirstWhenTheyAreNotYet() throws Exception {
		com.allenex.memoria.core.System system = SampleModel.build("shop");
		AbstractEntityInterface billing = SampleModel.named(system.getGroup("class group"), "Billing");
		double withFlaws = billing.getNumericalPropertyAsDouble("QualityIndexJAVA");
		assertTrue(withFlaws > 0);
		// Resetting the computed flag and clearing cached property values makes the next query
		// start with no flaw results.
		DefaultModelRepository.getModelRepository().designFlawsComputedState = false;
		AbstractEntity.clearAllDictionaries();
		assertEquals(withFlaws, billing.getNumericalPropertyAsDouble("QualityIndexJAVA"), 1e-9);
		// Asking for the class QDI recomputed the flaws first, gave the same value as before and
		// set the flag again.
		assertTrue(DefaultModelRepository.getModelRepository().designFlawsComputedState);
	}

	@Test
	public void flawRemovedFromTheModelIsNoLongerLookedFor() throws Exception {
		com.allenex.memoria.core.System system = SampleModel.build("shop");
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		List<String> kept = new ArrayList<String>();
		// Copies the model file, dropping every line that names "God Class" in quotes.
		for (String line : Files.readAllLines(new File(store.getString(JAVA_MODEL)).toPath(), StandardCharsets.UTF_8)) {
			if (!line.contains("\"God Class\"")) {
				kept.add(line);
			}
		}
		File withoutGodClass = File.createTempFile("QM-JAVA", ".quality");
		withoutGodClass.deleteOnExit();
		Files.write(withoutGodClass.toPath(), kept, StandardCharsets.UTF_8);
		try {
			store.setValue(JAVA_MODEL, withoutGodClass.getAbsolutePath());
			// Cached quality models are cleared so the next flaw pass reads the file now named in
			// the preference.
			FastQualityModelUtil.clearQualityModels();
			new DesignFlawInAdvanceComputer().computeDesignProblemsInAdvance(system, new NullProgressMonitor());
			assertEquals(0, SampleModel.flawed("God Class").size());
			assertEquals(2, SampleModel.flawed("Data Class").size());
		} finally {
			store.setToDefault(JAVA_MODEL);
			FastQualityModelUtil.clearQualityModels();
			new DesignFlawInAdvanceComputer().computeDesignProblemsInAdvance(system, new NullProgressMonitor());
		}
		assertEquals(Arrays.asList("shop.billing.Billing"), SampleModel.flawed("God Class"));
	}

	/**
	 * Builds the shop model with the util folder placed in a TEST_FOLDERS subsystem and the rest
	 * in an application subsystem, then checks that test code is detected, flaws are computed and
	 * Billing is still the only God Class.
	 */
	@Test
	public void testCodeWithoutTestQualityModel() throws Exception {
		File sources = SampleModel.sampleSources("shop");
		SubsystemConfiguration configuration = new SubsystemConfiguration(Arrays.asList(sources));
		OSSubsystem application = new OSSubsystem("application");
		OSSubsystem tests = new OSSubsystem("TEST_FOLDERS");
		for (String folder : new String[] { "billing", "model", "report" }) {
			application.addFolder(new File(sources, "shop/" + folder));
		}
		tests.addFolder(new File(sources, "shop/util"));
		configuration.addSubsystem(application);
		configuration.addSubsystem(tests);
		SampleModel.build("shop", configuration);
		assertTrue(DefaultModelRepository.getModelRepository().hasTestCode());
		assertTrue(DefaultModelRepository.getModelRepository().designFlawsComputedState);
		assertEquals(Arrays.asList("shop.billing.Billing"), SampleModel.flawed("God Class"));
	}
}
