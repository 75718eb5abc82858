package com.allenex.infusion.examples;

import com.allenex.ignore.DSLStandaloneSetup;
import com.allenex.ignore.dSL.Rules;
import com.allenex.infusion.batch.JavaBatchModelBuilder;
import com.allenex.infusion.gui.loadlistener.ILoadProjectListener;
import com.allenex.infusion.gui.loadlistener.Status;
import com.allenex.infusion.gui.ui.browser.links.BaseLinkVisitor;
import com.allenex.infusion.gui.ui.browser.links.InfusionLinkActionFactory;
import com.allenex.infusion.gui.ui.browser.links.gotopagelink.GotoPageLink;
import com.allenex.infusion.gui.ui.browser.links.gotopagelink.IGotoPageLinkVisitor;
import com.allenex.infusion.gui.ui.browser.links.ignoreDesignFlaw.DesignFlawIgnoreLink;
import com.allenex.infusion.plugins.util.FastQualityModelUtil;
import com.allenex.memoria.core.ModelElement;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.managers.ResourceManager;
import com.allenex.metameta.utils.configfile.ConfigFile;
import com.allenex.metameta.utils.html.HTMLPage;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkAction;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;

/**
 * Example front end of the entity pages: analyses Java sources with the program's own Java import,
 * writes the system page (and the page of its quality deficit index) as HTML files, then acts as a browser would when the user clicks two
 * links: a page link to the first class of the model that has a design flaw (its page is written,
 * and the page of that flaw) and the link on the flaw's page that ignores it (the rule is added to
 * the project's rules.ign and read back by the ignore-rules parser, and the refreshed class page is
 * written). Where no class has a design flaw, it says so after the system page.
 *
 * <pre>
 *   INFUSION_APPLICATION=inFusion.pagesExample ./infusion OUTDIR [SOURCE_DIR]
 * </pre>
 *
 * SOURCE_DIR defaults to the shop sample (src/test/resources/samples/shop/src), looked up from the
 * working directory and from the program's folder upwards. Page links of the written pages lead to
 * the files named after the links' addresses (ADDRESS.html); the other links carry their address,
 * which a front end resolves with ResourceManager.getLinkForAddress.
 */
public class PagesExample implements IApplication, ILoadProjectListener {

	/**
	 * The path is made with the platform's separator because findSample appends it to each folder
	 * it tries.
	 */
	private static final String SAMPLE = "src/test/resources/samples/shop/src".replace('/', File.separatorChar);
	/** The entity types an ignore rule can name (see DSL.xtext). */
	private static final List<String> RULE_ENTITY_TYPES = Arrays.asList("package", "capsule", "class", "module", "operation",
			"method", "function");

	private final InfusionLinkActionFactory linkActionFactory = new InfusionLinkActionFactory();
	private File outputFolder;
	/**
	 * Volatile because finished sets it on the import's side, and start reads it after the
	 * workbench loop has returned.
	 */
	private volatile boolean succeeded = false;

	public Object start(IApplicationContext context) throws Exception {
		String[] args = (String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
		if (args == null || args.length < 1) {
			System.out.println("Usage: INFUSION_APPLICATION=inFusion.pagesExample ./infusion OUTDIR [SOURCE_DIR]");
			// Exit code 2 means the arguments were wrong; 1 means the run itself failed.
			return Integer.valueOf(2);
		}
		outputFolder = new File(args[0]).getAbsoluteFile();
		outputFolder.mkdirs();
		final File sources = (args.length > 1) ? new File(args[1]).getAbsoluteFile() : findSample();
		if (sources == null || !sources.isDirectory()) {
			System.out.println("No source folder: give it as the second argument.");
			return Integer.valueOf(2);
		}
		final Display display = PlatformUI.createDisplay();
		// Blocks until the workbench closes, and finished always closes it in its finally block.
		// So start returns only after the run, whether it succeeded or not.
		PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {
			public String getInitialWindowPerspectiveId() {
				return null;
			}

			public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
				return new WorkbenchWindowAdvisor(configurer) {
				};
			}

			public void postStartup() {
				// The import starts only once the workbench is up.
				analyse(sources);
			}
		});
		// Exit 0 only when finished got to set succeeded; an exception or a run that never
		// finished gives 1.
		return Integer.valueOf(succeeded ? IApplication.EXIT_OK.intValue() : 1);
	}

	public void stop() {
	}

	/**
	 * Starts the Java import; it runs as a job and calls finished when the model is built.
	 */
	private void analyse(File sources) {
		// Without a link action factory the pages hold no links, only their texts.
		HTMLString.setLinkActionFactory(linkActionFactory);
		JavaBatchModelBuilder builder = new JavaBatchModelBuilder();
		builder.addListener(this);
		// The system is named after the project: "shop" for shop/src.
		File named = sources.getName().equals("src") && sources.getParentFile() != null ? sources.getParentFile() : sources;
		// Returns before the model is built; the result arrives in finished.
		builder.compute(named.getName(), sources.getAbsolutePath(), null, null, null, "", new ArrayList<String>(), null);
	}

	public void finished(com.allenex.memoria.core.System system, ILinkVisitor unused, Status status) {
		try {
			final PageFiles pages = new PageFiles(outputFolder, linkActionFactory);
			System.out.println("System page: " + pages.write(system, ""));
			System.out.println("Its quality deficit index: " + pages.write(system, "QualityIndex"));

			// The first class in the model's order with a design flaw, and the first of its flaws by name.
			List<String> flaws = new ArrayList<String>(FastQualityModelUtil.getDesignFlawNamesForEntity("class"));
			// Sorted so the same flaw is chosen on every run, whatever order the quality model
			// gives.
			Collections.sort(flaws);
			AbstractEntityInterface flawedClass = null;
			String designFlaw = null;
			for (AbstractEntityInterface aClass : system.getGroup("class group")) {
				for (String flaw : flaws) {
					// The null check keeps the first class in group order and its first matching
					// flaw; later classes are still visited but change nothing.
					if (flawedClass == null && aClass.satisfiesCondition(flaw)) {
						flawedClass = aClass;
						designFlaw = flaw;
					}
				}
			}
			if (flawedClass == null) {
				System.out.println("No class of " + system.getName() + " has a design flaw.");
				// A model without flaws still counts as a successful run.
				succeeded = true;
				return;
			}
			// A page link, as the pages hold them: following its address writes the page it leads to.
			ILinkAction pageLink = linkActionFactory.createLinkAction(LinkActionTypes.PAGE, flawedClass);
			// Goes through the address, as a click would, so PageFiles.executed writes the page.
			follow(pageLink.getAddress().toString(), pages);
			System.out.println("Page of the class " + flawedClass.getName() + ": " + pages.fileOf(flawedClass, ""));
			// The class page links to the page of the design flaw, which offers to ignore it.
			File flawPage = pages.write(flawedClass, designFlaw);
			System.out.println("Page of its " + designFlaw + ": " + flawPage);
			// Read back from the written file, so the address is exactly the one the page renders;
			// throws if the page has no ignore link.
			String ignoreAddress = linkIn(flawPage, DesignFlawIgnoreLink.class);

			// A file of its own, so the class page written before the ignore stays for comparison.
			final File refreshed = new File(outputFolder, flawedClass.getName() + "-after-ignore.html");
			follow(ignoreAddress, new ILinkExecutedListener() {
				public void executed(Long address, AbstractEntityInterface entity, String pageName) {
					pages.write(entity, pageName, refreshed);
				}
			});
			System.out.println("Class page after the ignore link: " + refreshed);

			// Must come after the ignore link ran, since saveIgnoreRules reads the entities it
			// ignored. Parsing then checks that the written rules are accepted.
			File rulesFile = saveIgnoreRules().getLocation().toFile();
			int rules = parseIgnoreRules(rulesFile).getRules().size();
			File rulesCopy = Files.copy(rulesFile.toPath(), new File(outputFolder, "rules.ign").toPath(),
					StandardCopyOption.REPLACE_EXISTING).toFile();
			System.out.println("The project's rules.ign, " + rules + " rule(s) accepted by the ignore-rules parser, copied to "
					+ rulesCopy + ":\n" + new String(Files.readAllBytes(rulesCopy.toPath()), StandardCharsets.UTF_8).trim());
			succeeded = true;
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			// Runs on the display thread, since finished may be called off the UI thread.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					PlatformUI.getWorkbench().close();
				}
			});
		}
	}

	/**
	 * What a browser does with a clicked link: the address in the page finds the link action,
	 * which is run with the front end listening.
	 */
	static void follow(String address, ILinkExecutedListener listener) {
		ILinkAction link = ResourceManager.getLinkForAddress(address);
		if (link == null) {
			// An address the resource manager does not know gives null.
			throw new IllegalArgumentException("No link at the address " + address);
		}
		// Added before execute so the listener sees this run.
		link.addExecutionListener(listener);
		link.execute();
	}

	/**
	 * The address of the first link of that kind in the page file.
	 */
	static String linkIn(File page, Class<? extends ILinkAction> kind) throws IOException {
		String html = new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8);
		// Matches the first href in document order that starts with the link class's simple name
		// and an underscore. For example, href="DesignFlawIgnoreLink_7" gives
		// DesignFlawIgnoreLink_7.
		Matcher link = Pattern.compile("href=\"(" + kind.getSimpleName() + "_[^\"]*)\"").matcher(html);
		if (!link.find()) {
			throw new IllegalStateException("No " + kind.getSimpleName() + " in " + page);
		}
		return link.group(1);
	}

	/**
	 * The ignore rule for one design flaw of one entity, e.g.
	 * {@code ignore "God Class" for class (named "^Billing$" and from "^shop[.]billing$");}.
	 * Names are matched as regular expressions; '.' and '$' are put in brackets so that they match
	 * only themselves. A method is named by its name and package only.
	 */
	static String ignoreRule(AbstractEntityInterface entity, String designFlaw) {
		String typeName = entity.getEntityType().getName();
		String named = "named \"^" + literal(entity.getName()) + "$\"";
		// A package rule gets no "from" filter, and neither does an entity that belongs to no
		// package.
		AbstractEntityInterface aPackage = typeName.equals("package") ? null : entity.belongsTo("package");
		String filter = (aPackage == null) ? named : "(" + named + " and from \"^" + literal(aPackage.getName()) + "$\")";
		return "ignore \"" + designFlaw + "\" for " + typeName + " " + filter + ";";
	}

	private static String literal(String name) {
		// Only '.' and '$' are bracketed: "shop.billing" becomes "shop[.]billing", and
		// "Outer$Inner" becomes "Outer[$]Inner".
		return name.replace(".", "[.]").replace("$", "[$]");
	}

	/**
	 * After ignore links ran, adds the rules for the ignored design flaws that rules.ign of the
	 * analysed project does not hold yet. Returns that file.
	 */
	static IFile saveIgnoreRules() throws CoreException, IOException {
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		// rules.ign is taken from the workspace's only project; none or several projects throw.
		if (projects.length != 1) {
			throw new IllegalStateException("The workspace holds " + projects.length + " projects, not the analysed one only");
		}
		IFile file = projects[0].getFile("rules.ign");
		String text = "";
		if (file.exists()) {
			// force = true reads the file even when the workspace is out of sync with the disk.
			try (InputStream contents = file.getContents(true)) {
				text = new String(contents.readAllBytes(), StandardCharsets.UTF_8);
			}
		}
		StringBuilder rules = new StringBuilder(text);
		// Without ignored flaws the file is written back unchanged, or created empty.
		if (DesignFlawIgnoreLink.needToSave) {
			for (ModelElement element : DesignFlawIgnoreLink.getIgnoredEntities()) {
				for (String designFlaw : element.getExcludedDesignFlaws()) {
					// Only the types the rule grammar names can be written; other entities are
					// reported and skipped.
					if (!RULE_ENTITY_TYPES.contains(element.getEntityType().getName())) {
						System.out.println("No ignore rule names the " + element.getEntityType().getName() + " " + element.getName()
								+ ": its " + designFlaw + " is ignored in this session only.");
						continue;
					}
					String rule = ignoreRule(element, designFlaw);
					// The text search keeps a rule from being added twice, whether it is already
					// in the file or listed again in this run.
					if (rules.indexOf(rule) < 0) {
						rules.append(rule).append('\n');
					}
				}
			}
		}
		InputStream source = new ByteArrayInputStream(rules.toString().getBytes(StandardCharsets.UTF_8));
		if (file.exists()) {
			file.setContents(source, true, false, null);
		} else {
			file.create(source, true, null);
		}
		return file;
	}

	/**
	 * Reads a rules file with the ignore-rules parser; throws when the parser reports errors.
	 */
	static Rules parseIgnoreRules(File rulesFile) {
		// Each call builds a new injector and registers the DSL with EMF, so the resource set can
		// load the file.
		XtextResourceSet resourceSet = new DSLStandaloneSetup().createInjectorAndDoEMFRegistration().getInstance(XtextResourceSet.class);
		XtextResource resource = (XtextResource) resourceSet.getResource(URI.createFileURI(rulesFile.getAbsolutePath()), true);
		// A file with no root element is rejected as well, even when no errors are reported.
		if (!resource.getErrors().isEmpty() || resource.getParseResult().getRootASTElement() == null) {
			throw new IllegalStateException("The ignore-rules parser rejects " + rulesFile + ": " + resource.getErrors());
		}
		return (Rules) resource.getParseResult().getRootASTElement();
	}

	/** The shop sample, below the working directory or the program's folder or one of their parents. */
	private static File findSample() {
		// The working directory is tried first; each walk goes up to the file system root, where
		// getParentFile gives null.
		String[] starts = { System.getProperty("user.dir"), new ConfigFile().getIconsFolder() };
		for (String start : starts) {
			for (File folder = new File(start).getAbsoluteFile(); folder != null; folder = folder.getParentFile()) {
				File sample = new File(folder, SAMPLE);
				if (sample.isDirectory()) {
					return sample;
				}
			}
		}
		return null;
	}

	/**
	 * The front end's side of page links: renders page links as links to the files named after
	 * their addresses, and writes the page of an entity to its file when a page link runs.
	 */
	static class PageFiles extends BaseLinkVisitor implements IGotoPageLinkVisitor, ILinkExecutedListener {

		private final File folder;
		private final InfusionLinkActionFactory factory;

		PageFiles(File folder, InfusionLinkActionFactory factory) {
			this.folder = folder;
			this.factory = factory;
		}

		public String imagesPath() {
			return new ConfigFile().getIconsFolder();
		}

		public boolean shouldCache() {
			return false;
		}

		/** Pages exist for relevant entities only; links to others stay plain text. */
		public HTMLString visit(GotoPageLink pageLink) {
			// The href is relative, so linked pages must sit in the same folder as the page that
			// links to them.
			return isRelevant(pageLink) ? new HTMLString(pageLink.getAddress() + ".html", true) : null;
		}

		/** The file of the entity's page: named after the address of the page link to it. */
		File fileOf(AbstractEntityInterface entity, String pageName) {
			// Spaces are dropped from the page name in the address: "God Class" becomes
			// "GodClass".
			ILinkAction link = factory.createLinkAction(LinkActionTypes.PAGE, entity, pageName.replace(" ", ""));
			return new File(folder, link.getAddress() + ".html");
		}

		File write(AbstractEntityInterface entity, String pageName) {
			return write(entity, pageName, fileOf(entity, pageName));
		}

		File write(AbstractEntityInterface entity, String pageName, File file) {
			try {
				HTMLPage.getPage(entity, pageName, this).toFile(file.getPath());
			} catch (IOException e) {
				// Unchecked so writes can run inside link listeners; the exception reaches the
				// catch in finished.
				throw new RuntimeException("Cannot write " + file, e);
			}
			return file;
		}

		/**
		 * Called when a page link runs; it writes the page the link names to its address-named
		 * file.
		 */
		public void executed(Long address, AbstractEntityInterface entity, String pageName) {
			write(entity, pageName);
		}
	}
}
