/*
 * Renders entity pages of the shop sample with PagesExample and follows their links inside the
 * platform. analyseShop installs one InfusionLinkActionFactory as HTMLString's link factory and
 * builds the model. It keeps Billing and a PageFiles writer in static fields that both tests
 * share, and noLinksForOthers removes the factory afterwards. The first test checks a class page's
 * title, flaw link, quality tables and images. The second resolves every link address, follows the
 * system and ignore links, then saves and parses the rules and selects Billing again through the
 * saved rule.
 */
package com.allenex.infusion.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.allenex.ignore.dSL.IgnoreRule;
import com.allenex.ignore.dSL.Rules;
import com.allenex.ignore.visitors.FilteredGroupBuilderVisitor;
import com.allenex.infusion.gui.ui.browser.links.InfusionLinkActionFactory;
import com.allenex.infusion.gui.ui.browser.links.ignoreDesignFlaw.DesignFlawIgnoreLink;
import com.allenex.infusion.plugins.flaws.SampleModel;
import com.allenex.memoria.core.ModelElement;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.managers.ResourceManager;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkExecutedListener;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The entity pages of the shop sample and their links, as the pages example renders and follows
 * them. The second test ignores Billing's God Class, so the tests run in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PagesPlatformTest {

	private static com.allenex.memoria.core.System system;
	private static AbstractEntityInterface billing;
	private static PagesExample.PageFiles pages;

	@BeforeClass
	public static void analyseShop() throws Exception {
		InfusionLinkActionFactory factory = new InfusionLinkActionFactory();
		// Installed before any page is written, so the links on the pages come from this factory,
		// the same one PageFiles is given.
		HTMLString.setLinkActionFactory(factory);
		system = SampleModel.build("shop");
		billing = SampleModel.named(system.getGroup("class group"), "Billing");
		assertNotNull(billing);
		pages = new PagesExample.PageFiles(Files.createTempDirectory("pages").toFile(), factory);
	}

	@AfterClass
	public static void noLinksForOthers() {
		// Resetting the factory to null keeps it from making links in test classes that run later
		// in the same platform.
		HTMLString.setLinkActionFactory(null);
	}

	@Test
	public void a_classPageShowsItsFlawQualityTablesAndIcons() throws Exception {
		// The empty page name asks for the entity's own page; the second test passes a flaw name
		// for the flaw page.
		String html = read(pages.write(billing, ""));
		String id = String.valueOf(((ModelElement) billing).getElementID());
		assertTrue(html, html.contains("<title>Billing</title>"));
		// A flaw link's address is GotoPageLink_, the flaw name without spaces, an underscore and
		// the element id, and the flaw name is shown in bold red.
		assertTrue(html, html.contains("<a href=\"GotoPageLink_GodClass_" + id + ".html\"><font color=\"#CC0000\"><b>God Class</b>"));
		assertTrue(html, Pattern.compile("<tr><td>methods</td><td class=\"a(high|medium|low)\">[a-z]+</td></tr>").matcher(html).find());
		// Col or Inter followed by digits would be a template placeholder that was left in the
		// page.
		assertFalse("a placeholder of the quality tables is left", Pattern.compile("Col[12][0-9]|Inter[0-9]").matcher(html).find());
		Matcher image = Pattern.compile("<img src=\"([^\"]+)\"").matcher(html);
		assertTrue(image.find());
		// do-while checks the image already found before looking for more; every img source must
		// be an existing file.
		do {
			assertTrue(image.group(1), new File(image.group(1)).isFile());
		} while (image.find());
	}

	@Test
	public void b_linksOfAPageLeadToTheirPagesAndTheIgnoreLinkToARule() throws Exception {
		String flawPage = read(pages.write(billing, "God Class"));
		final Object[] opened = new Object[2];
		ILinkExecutedListener browser = new ILinkExecutedListener() {
			public void executed(Long address, AbstractEntityInterface entity, String pageName) {
				opened[0] = entity;
				opened[1] = pageName;
			}
		};
		// The lazy group stops before an optional .html suffix, so each address is looked up
		// without it.
		Matcher href = Pattern.compile("href=\"([^\"]+?)(\\.html)?\"").matcher(flawPage);
		while (href.find()) {
			assertNotNull(href.group(1), ResourceManager.getLinkForAddress(href.group(1)));
		}
		// The system link has an empty flaw part, hence the double underscore, and its link text
		// is the system's name.
		Matcher toSystem = Pattern.compile("href=\"(GotoPageLink__[0-9]+)\\.html\">shop<").matcher(flawPage);
		assertTrue(flawPage, toSystem.find());
		PagesExample.follow(toSystem.group(1), browser);
		assertSame(system, opened[0]);
		// Following the system link opens the system's own page, reported as an empty page name.
		assertEquals("", opened[1]);

		// Following the ignore link on Billing's God Class page clears that flaw at once, which is
		// why this test must run after the first one.
		PagesExample.follow(PagesExample.linkIn(pages.fileOf(billing, "God Class"), DesignFlawIgnoreLink.class), browser);
		assertSame(billing, opened[0]);
		assertFalse(billing.satisfiesCondition("God Class"));

		// The ignore made above is saved to a rules file; parsed back, it must give exactly one
		// rule whose filter, applied to classes, selects Billing alone.
		File rulesFile = PagesExample.saveIgnoreRules().getLocation().toFile();
		Rules rules = PagesExample.parseIgnoreRules(rulesFile);
		assertEquals(1, rules.getRules().size());
		IgnoreRule rule = rules.getRules().get(0);
		assertEquals("God Class", rule.getString());
		GroupEntity selected = new FilteredGroupBuilderVisitor("class").doSwitch(rule.getFilter());
		assertEquals(1, selected.size());
		assertSame(billing, selected.getElementAt(0));
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}
}
