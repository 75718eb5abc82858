package com.allenex.metameta.utils.html;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.utils.configfile.ConfigFile;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A page of an entity, made of the parts that its content providers (IHTMLContentProvider
 * plugins attached to the entity's type) render. Every page starts with the header parts; the
 * summary page (named "") then holds the summary parts the entity's type has, the page
 * "QualityIndex" explains the quality deficit index, and any other page holds the part of that
 * name, e.g. "GodClass" (spaces in the name are ignored, so "God Class" is the same page).
 * <p>
 * Pages rendered for a link visitor that allows it are kept until the design flaws change (see
 * HtmlPageCleaner) or a new model is built.
 */
public class HTMLPage {

	private static final String[] HEADER_PARTS = { "Breadcrumbs", "EntityName", "EntityOverview" };
	private static final String[] SUMMARY_PARTS = { "Summary", "QualityIndexSummary", "DesignProblemsSummary", "QualitySummary",
			"PhysicalDependencies" };
	private static final String QUALITY_INDEX_PAGE = "QualityIndex";
	private static final String[] QUALITY_INDEX_PARTS = { "QualityIndexDefinition", "QualityIndexDesignProperties" };
	private static final String STYLE_SHEET = "style.css";

	/**
	 * Guarded by the class lock taken in getPage and cleanCachedPages.
	 */
	private static final Map<PageKey, HTMLPage> cachedPages = new HashMap<PageKey, HTMLPage>();

	private final AbstractEntityInterface entity;
	private final HTMLString content;

	private HTMLPage(AbstractEntityInterface entity, HTMLString content) {
		this.entity = entity;
		this.content = content;
	}

	/**
	 * The page of the entity named pageName ("" or null for the summary page), rendered with the
	 * link visitor, or taken from the kept pages.
	 */
	public static synchronized HTMLPage getPage(AbstractEntityInterface entity, String pageName, ILinkVisitor linkVisitor) {
		// Removing spaces makes "God Class" and "GodClass" the same page and the same cache key.
		String name = (pageName == null) ? "" : pageName.replace(" ", "");
		// Without a visitor, or when it declines, the page is rendered on every call and not kept.
		boolean keep = linkVisitor != null && linkVisitor.shouldCache();
		// The key compares entity and visitor by identity, so another visitor instance gets its
		// own rendering.
		PageKey key = new PageKey(entity, name, linkVisitor);
		if (keep && cachedPages.containsKey(key)) {
			return cachedPages.get(key);
		}
		// Rendering happens under the class lock, so pages are rendered one at a time.
		HTMLPage page = new HTMLPage(entity, render(entity, name, linkVisitor));
		if (keep) {
			cachedPages.put(key, page);
		}
		return page;
	}

	/**
	 * Forgets every kept page.
	 */
	public static synchronized void cleanCachedPages() {
		cachedPages.clear();
	}

	/** The parts of the page, without the document around them. */
	public HTMLString getContent() {
		return content;
	}

	/** The whole HTML document. */
	public String getHTML() {
		StringBuilder document = new StringBuilder();
		// The declared charset matches the UTF-8 that toFile writes.
		document.append("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"UTF-8\">\n");
		// A null entity name gives an empty title.
		document.append("<title>").append(HTMLString.escape(entity.getName() == null ? "" : entity.getName())).append("</title>\n");
		// The style sheet is read from disk again on every call.
		String style = styleSheet();
		if (style.length() > 0) {
			document.append("<style type=\"text/css\">\n").append(style).append("\n</style>\n");
		}
		document.append("</head>\n<body>\n").append(content).append("\n</body>\n</html>\n");
		return document.toString();
	}

	/** Writes the whole document, in UTF-8, to the file. */
	public void toFile(String fileName) throws IOException {
		// UTF-8 is given explicitly, so the file does not depend on the platform's default
		// charset.
		Writer writer = new OutputStreamWriter(new FileOutputStream(fileName), StandardCharsets.UTF_8);
		try {
			writer.write(getHTML());
		} finally {
			// Closing in finally releases the file even when writing fails.
			writer.close();
		}
	}

	@Override
	public String toString() {
		return getHTML();
	}

	private static HTMLString render(AbstractEntityInterface entity, String pageName, ILinkVisitor linkVisitor) {
		List<String> parts = new ArrayList<String>();
		// The header parts come first on every page, in this order.
		for (String part : HEADER_PARTS) {
			parts.add(part);
		}
		if (pageName.length() == 0) {
			for (String part : SUMMARY_PARTS) {
				parts.add(part);
			}
		} else if (pageName.equals(QUALITY_INDEX_PAGE)) {
			for (String part : QUALITY_INDEX_PARTS) {
				parts.add(part);
			}
		} else {
			// Any other name is used directly as the name of the plugin that renders the page.
			parts.add(pageName);
		}
		HTMLString result = new HTMLString();
		// An entity without a type has no plugins, so its page is empty, headers included.
		if (entity.getEntityType() == null) {
			return result;
		}
		for (String part : parts) {
			// A missing part, or one whose plugin is not a content provider, is skipped silently.
			AbstractPlugin plugin = entity.getEntityType().getPlugin(part);
			if (plugin instanceof IHTMLContentProvider) {
				result = result.append(renderPart((IHTMLContentProvider) plugin, part, entity, linkVisitor));
			}
		}
		return result;
	}

	/**
	 * A part that fails is replaced by a note, so that the rest of the page is still shown.
	 */
	private static HTMLString renderPart(IHTMLContentProvider provider, String part, AbstractEntityInterface entity,
			ILinkVisitor linkVisitor) {
		try {
			HTMLString html = provider.generateHTMLContent(entity, linkVisitor);
			// A provider returning null adds nothing. A real part gets a newline to separate it in
			// the markup.
			return (html == null) ? new HTMLString() : html.appendHTML("\n");
		} catch (RuntimeException e) {
			System.err.println("The part " + part + " of the page of " + entity.getName() + " could not be rendered: " + e);
			// The note goes through italic(String), so the exception text is escaped.
			return HTMLString.italic("(" + part + " could not be rendered: " + e + ")").newline();
		}
	}

	/** The style sheet of the pages, in the html folder; none when it is missing. */
	private static String styleSheet() {
		File file = new File(new ConfigFile().getHtmlFolder() + STYLE_SHEET);
		if (!file.isFile()) {
			return "";
		}
		try {
			// The style sheet is read as UTF-8.
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/** A kept page is found by its entity, its name and the visitor it was rendered with. */
	private static final class PageKey {
		private final AbstractEntityInterface entity;
		private final String pageName;
		private final ILinkVisitor linkVisitor;

		PageKey(AbstractEntityInterface entity, String pageName, ILinkVisitor linkVisitor) {
			this.entity = entity;
			this.pageName = pageName;
			this.linkVisitor = linkVisitor;
		}

		@Override
		public boolean equals(Object other) {
			if (!(other instanceof PageKey)) {
				return false;
			}
			PageKey key = (PageKey) other;
			// The name is compared by value. getPage never stores a null name, so this cannot fail
			// on null.
			return key.entity == entity && key.linkVisitor == linkVisitor && key.pageName.equals(pageName);
		}

		@Override
		public int hashCode() {
			// The visitor is left out of the hash. Keys that are equal still share entity and
			// name, so equal keys hash alike.
			return System.identityHashCode(entity) * 31 + pageName.hashCode();
		}
	}
}
