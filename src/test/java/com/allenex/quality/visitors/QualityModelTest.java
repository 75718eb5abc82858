/*
 * Loads quality models after the standalone language setup, either the shipped QM-JAVA file or
 * text parsed in memory, and reads them with two visitors. QualityModelVisitor collects the design
 * flaw instances. QualityModelFinderVisitor, started at a named node, maps each flaw below that
 * node to a weight. The weights helper flattens that map into string keys, so expectations read as
 * plain text.
 */
package com.allenex.quality.visitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.BeforeClass;
import org.junit.Test;

import com.allenex.QualityModelStandaloneSetup;
import com.allenex.qualityModel.QualityModel;

/**
 * The quality-model language outside the platform: the shipped Java model and the weights the
 * visitors read from a model.
 */
public class QualityModelTest {

	@BeforeClass
	public static void setUp() {
		QualityModelStandaloneSetup.doSetup();
	}

	private static QualityModel load(Resource resource) {
		// Fails with the resource's parse errors as the message before taking the first root
		// object as the QualityModel.
		assertEquals(resource.getErrors().toString(), 0, resource.getErrors().size());
		return (QualityModel) resource.getContents().get(0);
	}

	private static QualityModel parse(String text) throws Exception {
		Resource resource = new ResourceSetImpl().createResource(URI.createURI("test.quality"));
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), Collections.emptyMap());
		return load(resource);
	}

	private static Map<String, Double> weights(QualityModel model, String node) {
		QualityModelFinderVisitor visitor = new QualityModelFinderVisitor(node);
		visitor.doSwitch(model);
		Map<String, Double> weights = new HashMap<String, Double>();
		for (Map.Entry<DesignFlawWrapper, Double> entry : visitor.getDesignFlawMap().entrySet()) {
			DesignFlawWrapper flaw = entry.getKey();
			// The key joins filter name and target kind, adding /test only for test flaws, e.g.
			// "Y/method/test".
			weights.put(flaw.getFilterName() + "/" + flaw.getAppliesTo() + (flaw.isTestDesignFlaw() ? "/test" : ""), entry.getValue());
		}
		return weights;
	}

	@Test
	public void shippedJavaModelParsesWithItsFlaws() {
		File file = new File("config/qm/QM-JAVA.quality");
		QualityModel model = load(new ResourceSetImpl().getResource(URI.createFileURI(file.getAbsolutePath()), true));
		assertEquals("JAVA", model.getName());

		QualityModelVisitor visitor = new QualityModelVisitor();
		visitor.doSwitch(model);
		assertTrue(visitor.getDesignFlawInstances().contains(new DesignFlawWrapper("Cyclic Dependencies", "subsystem", 3, false)));
		assertTrue(visitor.getDesignFlawInstances().contains(new DesignFlawWrapper("Feature Envy", "method", 2, false)));

		// a flaw listed under several design properties weighs their sum under the root
		Map<String, Double> quality = weights(model, "Quality");
		assertEquals(6.0, quality.get("God Class/class"), 0);
		assertEquals(2.0, quality.get("Feature Envy/method"), 0);
		assertEquals(visitor.getDesignFlawInstances().size(), quality.size());
		QualityModelFinderVisitor root = new QualityModelFinderVisitor("Quality");
		root.doSwitch(model);
		assertEquals(5, root.getNumberOfDirectChildren());
		assertEquals(2.0, weights(model, "Coupling").get("God Class/class"), 0);
	}

	@Test
	public void weightIsTheProductOfTheValuesBelowTheNode() throws Exception {
		QualityModel model = parse("qualitymodel T\n"
				+ "attribute Root value 3 {\n"
				+ "  attribute Half value 0.5 {\n"
				+ "    attribute Inner value 2 { flaw \"X\" for \"class\" impact 2 value 4; }\n"
				+ "    flaw \"Y\" for \"method\" impact 1 test value 3;\n"
				+ "  }\n"
				+ "  flaw \"X\" for \"class\" impact 2 value 1;\n"
				+ "}\n");
		// under Root: 0.5*2*4 + 1 (Root's own value is left out)
		Map<String, Double> root = weights(model, "Root");
		assertEquals(5.0, root.get("X/class"), 0);
		// Y sits directly in Half with value 3 and is a test flaw, so under Root it weighs 0.5*3 =
		// 1.5 and its key ends in /test.
		assertEquals(1.5, root.get("Y/method/test"), 0);
		// Started at Inner, only Inner's own flaw counts, with its value 4; Inner's own 2 is left
		// out, as Root's is.
		assertEquals(4.0, weights(model, "Inner").get("X/class"), 0);
		assertFalse(weights(model, "Inner").containsKey("Y/method/test"));
		// An unknown node name yields an empty map, not an error.
		assertTrue(weights(model, "Missing").isEmpty());
	}
}
