/*
 * Builds the clusters sample once and checks what concept-lattice clustering finds in it. Two
 * tests check which elements carry the Schizophrenic Class and Data Clumps flaws. The third checks
 * the attribute-usage concepts of Split: each relevant concept is keyed by its sorted attribute
 * names and mapped to its entity count, so the comparison does not depend on concept order.
 */
package com.allenex.infusion.plugins.clusters;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.allenex.infusion.plugins.flaws.SampleModel;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.googlecode.erca.clf.Concept;

/**
 * Concept-lattice clustering on the "clusters" sample: Split's sixteen public methods fall into
 * two halves that use disjoint attributes and are called by disjoint clients (Warehouse, Mailer);
 * three methods of three classes share the same eight parameters.
 */
public class ClusteringPlatformTest {

	/**
	 * Built once before the tests and only read by them.
	 */
	private static com.allenex.memoria.core.System system;

	@BeforeClass
	public static void buildClusters() throws Exception {
		system = SampleModel.build("clusters");
	}

	private static AbstractEntityInterface split() {
		return SampleModel.named(system.getGroup("class group"), "Split");
	}

	@Test
	public void schizophrenicClassWithTwoClusters() {
		// Split must be the only class reported as schizophrenic, under its qualified name.
		assertEquals(Arrays.asList("clusters.split.Split"), SampleModel.flawed("Schizophrenic Class"));
		assertEquals(2, split().getNumericalPropertyAsInteger("Number Of Schizophrenic Clusters"));
	}

	@Test
	public void dataClumps() {
		assertEquals(Arrays.asList(
				"clusters.clumps.Billing.invoice(String,String,String,String,String,int,int,double)",
				"clusters.clumps.Crm.record(String,String,String,String,String,int,int,String)",
				"clusters.clumps.Shipping.label(String,String,String,String,String,int,int,boolean)"),
				SampleModel.flawed("Data Clumps"));
	}

	@Test
	public void attributeUsageClustersOfSplit() {
		AttributeUsageClusterer clusterer = new AttributeUsageClusterer(split());
		Map<String, Integer> clusters = new HashMap<String, Integer>();
		for (Concept concept : clusterer.relevantConcepts()) {
			List<String> attributes = new ArrayList<String>();
			for (AbstractEntityInterface attribute : clusterer.getAttributes(concept, true)) {
				attributes.add(attribute.getName());
			}
			Collections.sort(attributes);
			// Sorting makes the key independent of the order in which attributes come back; two
			// concepts with the same attributes would share one key, and the later one would win.
			clusters.put(attributes.toString(), clusterer.getEntities(concept, true).size());
		}
		Map<String, Integer> expected = new HashMap<String, Integer>();
		expected.put("[price, stock]", 8);
		expected.put("[mail, phone]", 8);
		// Each half pairs two attributes with eight of Split's sixteen public methods.
		assertEquals(expected, clusters);
		// distinctConcepts must also give two, matching the two relevant concepts above.
		assertEquals(2, clusterer.distinctConcepts().size());
	}
}
