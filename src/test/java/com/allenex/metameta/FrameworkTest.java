/*
 * Checks, on HandBuiltModel, that plugins found by the Loader compute properties, groups, filters,
 * aggregations and group paths. It also checks which class files the Loader turns into plugins.
 * Each test builds a fresh model, while HandBuiltModel.loadPlugins attaches the plugins once per
 * JVM.
 */
package com.allenex.metameta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.allenex.infusion.plugins.properties.capsules.WOC;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.metamodel.Loader;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The framework on a model built by hand (see HandBuiltModel): properties, groups, filters and
 * aggregations are computed by the plugins the Loader attached, as in a real run.
 */
public class FrameworkTest {

	private static List<AbstractEntityInterface> list(AbstractEntityInterface... entities) {
		return Arrays.asList(entities);
	}

	@Test
	public void propertyGroupFilterAndAggregationOfTheRealPlugins() throws Exception {
		HandBuiltModel m = new HandBuiltModel();

		// CYCLO is read back as a Double from the cyclomatic number HandBuiltModel set on the body
		// of total.
		assertEquals(4.0, m.total.getProperty("CYCLO").getValue());
		assertEquals(1, m.tax.getNumericalPropertyAsInteger("NOPAR"));
		// WOC sums CYCLO over the method group, AMW divides it by NOM
		assertEquals(7, m.billing.getNumericalPropertyAsInteger("WOC"));
		// 1 + 4 + 2 = 7 over three methods gives 2.333…, printed with two decimals.
		assertEquals("2.33", m.billing.getNumericalPropertyAsString("AMW"));

		GroupEntity methods = m.billing.getGroup("method group");
		assertEquals(list(m.constructor, m.total, m.tax), methods.getElements());
		assertEquals(list(m.items), m.billing.getGroup("attribute group").getElements());
		assertEquals(list(m.constructor), methods.applyFilter("is constructor").getElements());
		// A leading not negates a filter, so the two filters split the three methods between them.
		assertEquals(list(m.total, m.tax), methods.applyFilter("not is constructor").getElements());
		assertTrue(m.billing.satisfiesCondition("is model"));

		assertEquals(4.0, methods.getNumericalPropertyAsDouble("max_CYCLO"), 0);
		// max picks 4 from total; avg is 7 / 3 over the same three methods.
		assertEquals(2.33, methods.getNumericalPropertyAsDouble("avg_CYCLO"), 1e-6);
	}

	@Test
	public void groupPathStepsMapFilterAndClimb() throws Exception {
		HandBuiltModel m = new HandBuiltModel();

		assertSame(m.shop, m.total.belongsTo("package"));
		// Each >> step maps the group through the next name; the three methods share one
		// container, so billing appears once.
		assertEquals(list(m.billing), m.billing.getGroup("method group >> container").getElements());
		// belongsTo : package climbs from each method to its enclosing package, shop.
		assertEquals(list(m.shop), m.billing.getGroup("method group >> belongsTo : package").getElements());
		// Spaces around >> are optional, and a filter name can serve as a step.
		assertEquals(list(m.total, m.tax), m.billing.getGroup("method group>>not is constructor").getElements());
	}

	@Test
	public void loaderBuildsOnlyConcretePluginsWithANoArgumentConstructorInAPluginsPackage() throws Exception {
		// Reads class files from the folder that holds the framework classes.
		Loader loader = new Loader(HandBuiltModel.classesFolder());
		String woc = "com/allenex/infusion/plugins/properties/capsules/WOC.class";

		assertTrue(loader.getNames().contains(woc));
		assertTrue(loader.buildFrom(woc, "plugins") instanceof WOC);
		// Asking for the package segment plugin instead of plugins yields no plugin.
		assertNull(loader.buildFrom(woc, "plugin"));
		// AbstractPlugin, FilteringRule, the utility FastQualityModelUtil and the anonymous
		// Threshold$1 come back null even from plugins packages, since none of them is a concrete
		// plugin with a no-argument constructor.
		assertNull(loader.buildFrom("com/allenex/metameta/abstractions/plugins/AbstractPlugin.class", "plugins"));
		assertNull(loader.buildFrom("com/allenex/metameta/abstractions/plugins/filters/FilteringRule.class", "plugins"));
		assertNull(loader.buildFrom("com/allenex/infusion/plugins/util/FastQualityModelUtil.class", "plugins"));
		assertNull(loader.buildFrom("com/allenex/infusion/plugins/filters/Threshold$1.class", "plugins"));
	}
}
