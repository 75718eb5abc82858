/*
 * Checks the design flaws found in the shop sample model. Most tests read, through
 * SampleModel.flawed, the sorted full names the repository records under one flaw name, and one
 * test reads the CSV report property of the system. SampleModel.build builds the model once before
 * the tests and reuses it while it stays the repository's current system, so the tests read one
 * shared model.
 */
package com.allenex.infusion.plugins.flaws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import com.allenex.infusion.plugins.util.FastQualityModelUtil;
import com.allenex.quality.visitors.DesignFlawWrapper;

/**
 * The design flaws a Java run finds in the shop sample: God Class Billing, Data Classes Customer
 * and Order, Feature Envy in Report.describe, the package cycle model <-> billing, and nothing in
 * the clean Counter.
 */
public class DesignFlawsPlatformTest {

	/**
	 * Kept so designFlawsReport can read the report property of the built system; the flaw lists
	 * come from the repository instead.
	 */
	private static com.allenex.memoria.core.System system;

	@BeforeClass
	public static void buildShop() throws Exception {
		system = SampleModel.build("shop");
	}

	@Test
	public void godClass() {
		assertEquals(Arrays.asList("shop.billing.Billing"), SampleModel.flawed("God Class"));
	}

	@Test
	public void dataClass() {
		assertEquals(Arrays.asList("shop.model.Customer", "shop.model.Order"), SampleModel.flawed("Data Class"));
	}

	@Test
	public void featureEnvy() {
		assertEquals(Arrays.asList("shop.report.Report.describe(shop.model.Customer,shop.model.Order)"),
				SampleModel.flawed("Feature Envy"));
	}

	@Test
	public void cyclicDependencies() {
		assertEquals(Arrays.asList("subsystem_shop.billing", "subsystem_shop.model"), SampleModel.flawed("Cyclic Dependencies"));
	}

	@Test
	public void cleanClassHasNoFlaw() {
		// Walks every design flaw the quality model names and fails if the full name of any flawed
		// entity mentions the util package or Counter; the message names the flaw and the entity.
		for (DesignFlawWrapper flaw : FastQualityModelUtil.getAllDesignFlawNames()) {
			for (String name : SampleModel.flawed(flaw.getFilterName())) {
				assertTrue(flaw.getFilterName() + " " + name, !name.contains("shop.util") && !name.contains("Counter"));
			}
		}
	}

	@Test
	public void designFlawsReport() {
		String report = system.getStringProperty("Report All The Design Flaws to CSV");
		// Each row ends in a newline, so contains pins the whole row and not just a prefix of a
		// longer entity name.
		assertTrue(report, report.contains("subsystem_shop.billing, God Class, shop.billing.Billing\n"));
		assertTrue(report, report.contains("subsystem_shop.model, Data Class, shop.model.Order\n"));
		assertTrue(report, report.contains("subsystem_shop.model, Cyclic Dependencies, subsystem_shop.model\n"));
		// String.split drops trailing empty strings, so a final newline adds no line and seven
		// means exactly seven rows.
		assertEquals(report, 7, report.split("\n").length);
	}
}
