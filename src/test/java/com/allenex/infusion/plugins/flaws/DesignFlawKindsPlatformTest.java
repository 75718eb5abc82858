package com.allenex.infusion.plugins.flaws;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Design flaws of the other families on the "kinds" sample: a class that overrides two inherited
 * methods with empty ones, a method calling eight methods of one class inside an if, and a chain
 * of three getter calls.
 */
public class DesignFlawKindsPlatformTest {

	/**
	 * Built once for the class; SampleModel reuses the model while it is still the repository's
	 * current one.
	 */
	@BeforeClass
	public static void buildKinds() throws Exception {
		SampleModel.build("kinds");
	}

	@Test
	public void traditionBreaker() {
		assertEquals(Arrays.asList("kinds.shapes.Dot"), SampleModel.flawed("Tradition Breaker"));
	}

	@Test
	public void intensiveCoupling() {
		// Methods are named with their full parameter types, separated by commas without spaces.
		assertEquals(Arrays.asList("kinds.coupling.Screen.paint(kinds.coupling.Panel,boolean)"), SampleModel.flawed("Intensive Coupling"));
	}

	@Test
	public void messageChains() {
		assertEquals(Arrays.asList("kinds.chains.Letter.to(kinds.chains.Person)"), SampleModel.flawed("Message Chains"));
	}
}
