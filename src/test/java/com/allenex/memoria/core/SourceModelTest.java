package com.allenex.memoria.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.infusion.util.SerializeUtil;
import com.allenex.metameta.HandBuiltModel;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The source model built by hand through DefaultModelRepository (see HandBuiltModel): the groups
 * of the system hold what was put in, and a result file written and read by SerializeUtil gives
 * the same model back.
 */
public class SourceModelTest {

	/**
	 * The groups describe walks, in this order; a group left out here is not compared.
	 */
	private static final String[] GROUPS = { "package group", "file group", "class group", "method group", "attribute group" };

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void systemGroupsHoldTheAnalysedElementsOnly() throws Exception {
		HandBuiltModel m = new HandBuiltModel();

		assertEquals(Arrays.asList(m.shop), m.system.getGroup("package group").getElements());
		assertEquals(Arrays.asList(m.file), m.system.getGroup("file group").getElements());
		// not Lib, which only the unknown file holds
		assertEquals(Arrays.asList(m.billing), m.system.getGroup("class group").getElements());
		assertEquals(Arrays.asList(m.constructor, m.total, m.tax), m.system.getGroup("method group").getElements());
		// The repository finds an element by its ID as the same instance.
		assertSame(m.total, m.repository.getModelElement(m.total.getElementID()));
	}

	@Test
	public void savedModelReadsBackEqual() throws Exception {
		HandBuiltModel m = new HandBuiltModel();
		// Put before saving, to check that a property set by hand survives the result file.
		m.total.putProperty("duplications", new ResultEntity(2.0));
		List<String> before = describe(m.system);
		java.io.File saved = temp.newFile("saved.result");
		SerializeUtil.serializeToFile(saved, m.system, false);

		System loaded = SerializeUtil.loadFromFile(saved);

		assertNotSame(m.system, loaded);
		// Loading makes the read system the repository's current one.
		assertSame(loaded, DefaultModelRepository.getModelRepository().getSystem());
		assertEquals(before, describe(loaded));
		// Index 1 holds total, since the order constructor, total, tax is kept through the save.
		Method total = (Method) loaded.getGroup("method group").getElementAt(1);
		// IDs survive the save: the old ID now finds the read element, not the one built by hand.
		assertSame(total, DefaultModelRepository.getModelRepository().getModelElement(m.total.getElementID()));
		// the plugins apply to the read model, and what was put on it was saved
		assertEquals(7, total.getScope().getNumericalPropertyAsInteger("WOC"));
		assertEquals(2, total.getNumericalPropertyAsInteger("duplications"));
		// the placeholders for unknown elements are those of the read model
		Class lib = (Class) DefaultModelRepository.getModelRepository().findType("Lib");
		assertNotSame(m.lib, lib);
		assertTrue(File.getUnknownFile().getContainedTypes().contains(lib));
	}

	/**
	 * The name and ID of the system and of each member of its groups.
	 */
	private static List<String> describe(System system) {
		// One line per element, so the comparison covers order as well as content.
		List<String> lines = new ArrayList<String>();
		lines.add(system.getName() + " " + system.getElementID());
		for (String group : GROUPS) {
			for (AbstractEntityInterface element : system.getGroup(group)) {
				lines.add(group + ": " + element.getName() + " " + ((ModelElement) element).getElementID());
			}
		}
		return lines;
	}
}
