package com.allenex.infusion.plugins.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import com.allenex.infusion.util.InFusionStatException;
import com.allenex.metameta.metamodel.Languages;
import com.allenex.metameta.metamodel.MetaModel;

/**
 * The threshold expression rules. In the platform because Threshold's constants are read through
 * the Activator's preferences (the file of the "thresholsFileName" preference).
 */
public class ThresholdPlatformTest {

	private static final Properties PROPERTIES = new Properties();

	@BeforeClass
	public static void javaThresholds() {
		// Only when no language is set yet, so a language already chosen in this platform run is
		// left as it is.
		if (MetaModel.instance().getLanguage() == null) {
			MetaModel.instance().setLanguage(Languages.TYPE_JAVA);
		}
		PROPERTIES.setProperty("CONST_TWO", "2");
		PROPERTIES.setProperty("A_JAVA", "10");
		PROPERTIES.setProperty("A_C", "4");
		// A value can itself be an expression: computeExpression evaluates it, giving 10 / 2 = 5.
		PROPERTIES.setProperty("B_JAVA", "A_JAVA / CONST_TWO");
		// The divisor for divisionByZero; ZERO resolves to ZERO_JAVA through the language suffix.
		PROPERTIES.setProperty("ZERO_JAVA", "0");
	}

	private static double compute(String expression) throws InFusionStatException {
		// computeExpression takes the language of the last getThreshold: a Java threshold
		Threshold.getThreshold("NOM_NOC_HIGH");
		return Threshold.Operator.computeExpression(PROPERTIES, expression);
	}

	@Test
	public void shippedExpressionWithoutLanguageSuffix() {
		// LOC_VERYHIGH_JAVA = LOC_NOM_HIGH_JAVA * CONST_OUTLIER_FACTOR = 13 * 1.5
		assertEquals(19.5, Threshold.getThreshold("LOC_VERYHIGH"), 1e-9);
		assertEquals(1.5, Threshold.OUTLIER_FACTOR, 0);
		assertEquals(15, Threshold.getThreshold("NOGF_VERYHIGH_C"), 1e-9);
	}

	@Test
	public void operatorsAndConstants() throws Exception {
		// A resolves to A_JAVA = 10; CONST_TWO has no suffix and is read under its own key.
		assertEquals(12, compute("A + CONST_TWO"), 0);
		assertEquals(8, compute("A - CONST_TWO"), 0);
		assertEquals(20, compute("A * CONST_TWO"), 0);
		assertEquals(5, compute("A / CONST_TWO"), 0);
		// additions split first: (A * 2) + 4
		assertEquals(24, compute("A * CONST_TWO + A_C"), 0);
	}

	@Test
	public void languageSuffixAndNestedExpression() throws Exception {
		// A takes the analysed language's suffix, A_C keeps its own
		assertEquals(14, compute("A + A_C"), 0);
		// B's value is itself an expression: (10 / 2) * 2
		assertEquals(10, compute("B * CONST_TWO"), 0);
	}

	@Test
	public void divisionByZero() {
		// computeExpression must throw here rather than return an infinite or NaN value.
		try {
			compute("A / ZERO");
			fail("division by zero gave a value");
		} catch (InFusionStatException expected) {
		}
	}
}
