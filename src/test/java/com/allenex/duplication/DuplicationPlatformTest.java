/*
 * Both tests import the dup sample through ImportedSample.build and read duplication back at every
 * level the platform exposes: the raw list on a method entity, the "Significant Duplication"
 * filter, the EDUPLINES and EDUPGROUP properties, and the CSV design flaw report. The second build
 * argument is null for a plain import and holds duplication-ignore rules in the second test, where
 * all of these must come out empty.
 */
package com.allenex.duplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.allenex.ignore.ImportedSample;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;

/**
 * The dup sample: Ledger.summarize (body on lines 7-31) and Archive.describe (lines 12-36) share a
 * copied 25-line body; Gauge.report copies nothing.
 */
public class DuplicationPlatformTest {

	@Test
	public void copiedMethodIsFoundInARealImport() throws Exception {
		com.allenex.memoria.core.System system = ImportedSample.build("dup", null);
		GroupEntity methods = system.getGroup("method group");
		AbstractEntityInterface summarize = ImportedSample.named(methods, "summarize");
		AbstractEntityInterface describe = ImportedSample.named(methods, "describe");

		// summarize holds exactly one duplication, whose duplicate side belongs to describe.
		DuplicationList found = (DuplicationList) summarize.getProperty("#DUPLICATION#").getValue();
		assertEquals(1, found.size());
		Duplication duplication = found.get(0);
		assertSame(describe, duplication.getDuplicateCode().getEntity().getMethod());
		// Joining begin and end into one string shows both ends in a single failure message.
		assertEquals("7-31", duplication.getReferenceCode().getBeginLine() + "-" + duplication.getReferenceCode().getEndLine());
		assertEquals("12-36", duplication.getDuplicateCode().getBeginLine() + "-" + duplication.getDuplicateCode().getEndLine());

		GroupEntity significant = methods.applyFilter("Significant Duplication");
		// Both partners are flagged, and Gauge is not.
		assertEquals(2, significant.size());
		assertTrue(significant.getElements().contains(summarize) && significant.getElements().contains(describe));
		// EDUPLINES is the copied length, 25 lines; EDUPGROUP holds the partner method.
		assertEquals(25.0, summarize.getNumericalPropertyAsDouble("EDUPLINES"), 0);
		assertEquals(describe, summarize.getGroup("EDUPGROUP").getElementAt(0));
		String report = system.getStringProperty("Report All The Design Flaws to CSV");
		// Each report line gives the flaw name, a comma, then the qualified method name up to its
		// parameter list.
		assertTrue(report, report.contains("Significant External Duplication, dup.Ledger.summarize("));
		assertTrue(report, report.contains("Significant External Duplication, dup.Archive.describe("));
	}

	@Test
	public void ignoredChainDropsTheDuplication() throws Exception {
		// six of the 25 copied lines are ignored: 19 are left, fewer than the 20 needed
		com.allenex.memoria.core.System system = ImportedSample.build("dup",
				"duplication-ignore \"int count = 0;\\nint sum = 0;\\nint min = values.length > 0 ? values[0] : 0;\\n"
						+ "int max = min;\\nint negatives = 0;\";\n"
						+ "duplication-ignore \"return text.toString();\";\n");
		// The first rule is one chain of five lines joined by \n, the second a single line: 5 + 1
		// = 6 ignored lines.
		GroupEntity methods = system.getGroup("method group");
		assertTrue(((DuplicationList) ImportedSample.named(methods, "summarize").getProperty("#DUPLICATION#").getValue()).isEmpty());
		assertEquals(0, methods.applyFilter("Significant Duplication").size());
		String report = system.getStringProperty("Report All The Design Flaws to CSV");
		// The word is checked alone, so no duplication flaw of any kind may appear in the report.
		assertTrue(report, !report.contains("Duplication"));
	}
}
