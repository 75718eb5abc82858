package com.allenex.ignore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.allenex.memoria.core.ModelElement;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

/**
 * Rules given to a Java import (what -ignorefile does) leave the entities they select out of the
 * design flaws they name; the shop sample has the God Class shop.billing.Billing and the Data
 * Classes shop.model.Customer and shop.model.Order.
 */
public class IgnoreRulesPlatformTest {

	private static final String FLAWS = "Report All The Design Flaws to CSV";

	@Test
	public void rulesLeaveTheSelectedEntitiesOutOfTheirFlaws() throws Exception {
		// The first rule covers every class in two packages. The second covers only Customer,
		// through anchored name and package patterns, so Order stays a Data Class.
		com.allenex.memoria.core.System system = ImportedSample.build("shop",
				"ignore \"God Class\" for classes from {\"shop.model\" \"shop.billing\"};\n"
						+ "ignore \"Data Class\" for class (named \"^Customer$\" and from \"shop.model\");\n");
		String report = system.getStringProperty(FLAWS);
		assertFalse(report, report.contains("God Class, shop.billing.Billing"));
		assertFalse(report, report.contains("Data Class, shop.model.Customer"));
		assertTrue(report, report.contains("Data Class, shop.model.Order"));

		// without the rules, Billing is a God Class again
		AbstractEntityInterface billing = ImportedSample.named(system.getGroup("class group"), "Billing");
		// The exclusions are kept apart from the model. Clearing them brings the flaw back without
		// a rebuild.
		assertFalse(billing.satisfiesCondition("God Class"));
		ModelElement.clearExcludedElementsWithDesignFlaws();
		assertTrue(billing.satisfiesCondition("God Class"));
	}

	@Test
	public void syntaxErrorDoesNotStopTheRun() throws Exception {
		// The second rule is malformed. The build still returns a system.
		com.allenex.memoria.core.System system = ImportedSample.build("shop",
				"ignore \"God Class\" for class named \"Billing\";\nignore oops;\n");
		assertNotNull(system);
		String report = system.getStringProperty(FLAWS);
		// the rule before the error still holds
		assertFalse(report, report.contains("God Class, shop.billing.Billing"));
		// Customer appears in no rule, so its flaw is still reported.
		assertTrue(report, report.contains("Data Class, shop.model.Customer"));
	}
}
