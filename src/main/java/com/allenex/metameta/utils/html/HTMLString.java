package com.allenex.metameta.utils.html;

import com.allenex.memoria.core.Location;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.utils.configfile.ConfigFile;
import com.allenex.metameta.utils.links.ILinkAction;
import com.allenex.metameta.utils.links.ILinkActionFactory;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * A piece of HTML. It never changes: every method returns a new HTMLString, so callers write
 * {@code text = text.append(...)}. Text given as a String is escaped where it would break the
 * markup ('<', '>' and a '&' that starts no character reference); markup is given as an
 * HTMLString or through {@link #HTMLString(String, boolean)} and {@link #appendHTML(String)}.
 * <p>
 * Links are built by the link action factory set with {@link #setLinkActionFactory} and rendered
 * through the page's link visitor; without either of them, the text of a link stays plain text.
 */
public class HTMLString implements Serializable {

	/**
	 * Instances serialized with this value stay readable only while the field layout is kept.
	 */
	private static final long serialVersionUID = 4436547306318802522L;

	/** Where the duplicated code lies with respect to the entity it is reported for. */
	public enum DuplicationType {
		INTERNAL, EXTERNAL, SIBLING
	}

	/**
	 * newlineIfNeeded counts this exact string. A bare "<br>" at the end is not counted.
	 */
	private static final String NEWLINE = "<br>\n";

	/**
	 * Non-breaking spaces, because the browser would collapse plain ones. tabs(2) gives 8 of them.
	 */
	private static final String SPACE = "&nbsp;";
	private static final int SPACES_PER_TAB = 4;
	private static final String ERROR_COLOR = "#CC0000";
	private static final String POSITIVE_COLOR = "#006600";
	private static final String INFO_BACKGROUND = "#EEF3FB";
	private static final String ATTENTION_BACKGROUND = "#FFF8DC";

	/** A '&' that starts a character reference, e.g. "&#187;" or "&amp;". */
	private static final Pattern CHARACTER_REFERENCE = Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z][a-zA-Z0-9]*);");

	/**
	 * One factory serves every HTMLString. Setting it changes all links rendered afterwards.
	 */
	private static ILinkActionFactory linkActionFactory;

	private final String content;

	public HTMLString() {
		this("", true);
	}

	public HTMLString(String text) {
		this(text, false);
	}

	/**
	 * @param isHTML true when the string is markup to keep as it is, false when it is text
	 */
	public HTMLString(String text, boolean isHTML) {
		// Null text becomes the empty string in both modes.
		String value = (text == null) ? "" : text;
		// Everything stored in content is markup: text is escaped once, here.
		this.content = isHTML ? value : escape(value);
	}

	/**
	 * The factory that turns link requests into link actions; a front end sets it before it
	 * renders pages.
	 */
	public static void setLinkActionFactory(ILinkActionFactory factory) {
		linkActionFactory = factory;
	}

	// ---------------------------------------------------------------- text helpers

	/**
	 * The text with '<' and '>' escaped, and '&' escaped unless it starts a character reference.
	 */
	static String escape(String text) {
		// Escaping is idempotent: "a & b" gives "a &amp; b", and escaping that again leaves it as
		// it is. '"' is not touched; attribute handles it.
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '<') {
				escaped.append("&lt;");
			} else if (c == '>') {
				escaped.append("&gt;");
			} else if (c == '&' && !CHARACTER_REFERENCE.matcher(text).region(i, text.length()).lookingAt()) {
				escaped.append("&amp;");
			} else {
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/** "class" gives "Class". */
	public static String capitalize(String word) {
		if (word == null || word.length() == 0) {
			return word;
		}
		// Only the first character changes: "godClass" gives "GodClass".
		return Character.toUpperCase(word.charAt(0)) + word.substring(1);
	}

	/** The English plural: "method" gives "methods", "class" gives "classes", "entity" "entities". */
	public static String plural(String word) {
		if (word == null || word.length() == 0) {
			return word;
		}
		// The lower-case copy is used only to test endings. The suffix goes on the original word,
		// so "CLASS" gives "CLASSes".
		String lower = word.toLowerCase(Locale.ENGLISH);
		// Words ending in "data" have no separate plural: "metadata" stays.
		if (lower.endsWith("data")) {
			return word;
		}
		if (lower.endsWith("s") || lower.endsWith("x") || lower.endsWith("z") || lower.endsWith("ch") || lower.endsWith("sh")) {
			return word + "es";
		}
		// A consonant before the final "y" gives "ies" ("entity", "entities"); a vowel gives "s"
		// ("key", "keys"). "y" alone gives "ys".
		if (lower.endsWith("y") && word.length() > 1 && "aeiou".indexOf(lower.charAt(lower.length() - 2)) < 0) {
			return word.substring(0, word.length() - 1) + "ies";
		}
		return word + "s";
	}

	/** The type name, singular for one entity and plural otherwise: (1, "class") gives "class". */
	public static String match(int count, String typeName) {
		// Every count but 1, including 0 and negative ones, gives the plural.
		return (count == 1) ? typeName : plural(typeName);
	}

	/** The name of the entity's type, as the pages name it: "class", "method", ... */
	public static String entityTypeName(AbstractEntityInterface entity) {
		if (entity == null || entity.getEntityType() == null) {
			// A missing entity or type gives "entity", so callers always get a name.
			return "entity";
		}
		return entity.getEntityType().getName();
	}

	/**
	 * The plural name of the group's members: "methods" when they are all methods, "operations"
	 * for methods and functions together, "variables" for kinds of variables together and
	 * "entities" otherwise, also for an empty group.
	 */
	public static String groupTypeName(GroupEntity group) {
		// Stays null only for an empty group. It becomes "" once two members differ in type.
		String common = null;
		boolean allOperations = true;
		boolean allVariables = true;
		for (int i = 0; i < group.size(); i++) {
			String typeName = entityTypeName(group.getElementAt(i));
			if (common == null) {
				common = typeName;
			} else if (!common.equals(typeName)) {
				common = "";
			}
			allOperations &= typeName.equals("method") || typeName.equals("function");
			// Matches "attribute", "parameter" and any type name ending in "variable", e.g. "local
			// variable".
			allVariables &= typeName.equals("attribute") || typeName.endsWith("variable") || typeName.equals("parameter");
		}
		if (common == null) {
			return "entities";
		}
		if (common.length() > 0) {
			return plural(common);
		}
		// Method plus function gives "operations". Attribute plus local variable gives
		// "variables". Method plus attribute gives "entities".
		if (allOperations) {
			return "operations";
		}
		if (allVariables) {
			return "variables";
		}
		return "entities";
	}

	/**
	 * The value of a numerical property, with at most precision decimals: ("CYCLO", 2) may give
	 * "3" or "0.25".
	 */
	public static String metric(AbstractEntityInterface entity, String metric, int precision) {
		// Precision 2 gives the pattern "0.##": 3.0 gives "3", 0.25 gives "0.25", 3.456 gives
		// "3.46". Precision 0 or below gives whole numbers.
		StringBuilder pattern = new StringBuilder("0");
		if (precision > 0) {
			pattern.append('.');
			for (int i = 0; i < precision; i++) {
				pattern.append('#');
			}
		}
		// English symbols make the decimal separator '.' whatever the default locale is.
		DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.ENGLISH));
		return format.format(entity.getNumericalPropertyAsDouble(metric));
	}

	// ---------------------------------------------------------------- styled pieces

	public static HTMLString bold(String text) {
		return bold(new HTMLString(text));
	}

	public static HTMLString bold(HTMLString text) {
		// enclose keeps the content as it is, so bold(String) escapes its text and
		// bold(HTMLString) does not.
		return text.enclose("b");
	}

	public static HTMLString italic(String text) {
		return italic(new HTMLString(text));
	}

	public static HTMLString italic(HTMLString text) {
		return text.enclose("i");
	}

	public static HTMLString small(String text) {
		return new HTMLString(text).enclose("small");
	}

	/** The label under which a design problem is listed. */
	public static HTMLString problemLabel(String designProblem) {
		return bold(designProblem);
	}

	// ---------------------------------------------------------------- building

	public HTMLString append(String text) {
		return append(new HTMLString(text));
	}

	public HTMLString append(HTMLString other) {
		if (other == null) {
			// Appending null changes nothing. Returning the same instance is enough because it
			// never changes.
			return this;
		}
		// Both contents are already markup, so the result is not escaped again.
		return new HTMLString(content + other.content, true);
	}

	/** Appends markup as it is. */
	public HTMLString appendHTML(String html) {
		// The markup is not checked or escaped; the caller must give well-formed HTML.
		return append(new HTMLString(html, true));
	}

	public HTMLString newline() {
		return appendHTML(NEWLINE);
	}

	public HTMLString newlines(int count) {
		HTMLString result = this;
		// A count of 0 or less adds nothing.
		for (int i = 0; i < count; i++) {
			result = result.newline();
		}
		return result;
	}

	/**
	 * Adds line breaks until the text ends with count of them; an empty text stays empty.
	 */
	public HTMLString newlineIfNeeded(int count) {
		if (isEmpty()) {
			return this;
		}
		int present = 0;
		String rest = content;
		// At most count trailing breaks are counted. "a<br>\n" with count 2 gets one more.
		while (present < count && rest.endsWith(NEWLINE)) {
			rest = rest.substring(0, rest.length() - NEWLINE.length());
			present++;
		}
		return newlines(count - present);
	}

	public HTMLString space() {
		return appendHTML(SPACE);
	}

	public HTMLString tab() {
		return tabs(1);
	}

	public HTMLString tabs(int count) {
		StringBuilder spaces = new StringBuilder();
		// Each tab is SPACES_PER_TAB non-breaking spaces.
		for (int i = 0; i < count * SPACES_PER_TAB; i++) {
			spaces.append(SPACE);
		}
		return appendHTML(spaces.toString());
	}

	/** Appends a horizontal rule. */
	public HTMLString hline() {
		return appendHTML("<hr>\n");
	}

	/** The whole text as the title of a section. */
	public HTMLString section() {
		return enclose("h3");
	}

	/** The whole text as a second-level heading. */
	public HTMLString heading2() {
		return enclose("h2");
	}

	/** The whole text in the given HTML font size (1 to 7). */
	public HTMLString fontSize(int size) {
		return new HTMLString("<font size=\"" + size + "\">" + content + "</font>", true);
	}

	/** The whole text in the given colour, e.g. "#CC0000". */
	public HTMLString fontColor(String color) {
		// The colour is escaped as an attribute value; the enclosed content is kept as markup.
		return new HTMLString("<font color=\"" + attribute(color) + "\">" + content + "</font>", true);
	}

	/** Appends the text marked as an error, e.g. the name of a design flaw. */
	public HTMLString msgError(String text) {
		// The text is bolded before colouring: <font color=...><b>text</b></font>.
		return append(bold(text).fontColor(ERROR_COLOR));
	}

	/** Appends the text marked as good news. */
	public HTMLString msgPositive(String text) {
		return append(bold(text).fontColor(POSITIVE_COLOR));
	}

	/** Appends an explanation, set apart in a box. */
	public HTMLString messageInfo(HTMLString message) {
		return append(box(message, INFO_BACKGROUND));
	}

	/** Appends the hints on what to look at, set apart in a box; nothing when there are none. */
	public HTMLString attentionTable(HTMLString hints) {
		// A null or empty hint text adds no box at all.
		if (hints == null || hints.isEmpty()) {
			return this;
		}
		return append(box(hints, ATTENTION_BACKGROUND));
	}

	/**
	 * Appends a table: the header row, then one row per list of cells.
	 */
	public HTMLString stringsToTable(int width, List<List<HTMLString>> rows, List<HTMLString> header) {
		StringBuilder table = new StringBuilder();
		table.append("<table width=\"").append(width).append("\" border=\"1\" cellspacing=\"0\" cellpadding=\"4\">\n");
		// A null or empty header gives a table without a header row.
		if (header != null && header.size() > 0) {
			table.append("<tr>");
			for (HTMLString cell : header) {
				table.append("<th>").append(cell).append("</th>");
			}
			table.append("</tr>\n");
		}
		for (List<HTMLString> row : rows) {
			table.append("<tr>");
			for (HTMLString cell : row) {
				// Cells are inserted as markup, without escaping.
				table.append("<td>").append(cell).append("</td>");
			}
			table.append("</tr>\n");
		}
		table.append("</table>\n");
		return appendHTML(table.toString());
	}

	/** Appends the icon of the entity's type (in the icons folder, "class.gif" for a class). */
	public HTMLString image(AbstractEntityInterface entity) {
		String typeName = entityTypeName(entity);
		// Spaces become underscores, so "local variable" looks for "local_variable.gif". The path
		// is a file path under the config folder.
		return image(new ConfigFile().getIconsFolder() + typeName.replace(' ', '_') + ".gif", typeName);
	}

	public HTMLString image(String path, String alternativeText) {
		// Both values pass through attribute, so quotes in them cannot end the attribute.
		return appendHTML("<img src=\"" + attribute(path) + "\" alt=\"" + attribute(alternativeText) + "\" border=\"0\">");
	}

	// ---------------------------------------------------------------- links

	/**
	 * Appends the text, linked to what the link request describes: a link action of the given type
	 * built from the arguments, rendered by the link visitor.
	 */
	public HTMLString link(HTMLString text, LinkActionTypes type, ILinkVisitor linkVisitor, Object... arguments) {
		// When no link can be made, the text is appended plain.
		return append(linked(text, type, linkVisitor, arguments));
	}

	public HTMLString link(String text, LinkActionTypes type, ILinkVisitor linkVisitor, Object... arguments) {
		return link(new HTMLString(text), type, linkVisitor, arguments);
	}

	/**
	 * Appends a link to the entity's page; its text is the entity's name, or for a group the
	 * number of its members.
	 */
	public HTMLString link(AbstractEntityInterface entity, ILinkVisitor linkVisitor) {
		// A group's text is the number of its members, not a name.
		return link(new HTMLString(label(entity)), LinkActionTypes.PAGE, linkVisitor, entity);
	}

	/**
	 * Appends a link to the page of the entity named detailName; a design flaw names its page, so
	 * "God Class" links to the page "GodClass".
	 */
	public HTMLString link(HTMLString text, AbstractEntityInterface entity, String detailName, ILinkVisitor linkVisitor) {
		// Spaces are removed the same way HTMLPage.getPage removes them, so both name the same
		// page.
		return link(text, LinkActionTypes.PAGE, linkVisitor, entity, detailName.replace(" ", ""));
	}

	/** Appends a link that shows the group, coloured by the filter, with the status text. */
	public HTMLString link(HTMLString text, GroupEntity group, ColorFilter colorFilter, String statusText, ILinkVisitor linkVisitor) {
		// The factory tells requests apart only by type and arguments. The empty page name and
		// Boolean.FALSE ahead of the filter are part of what it receives for a group page.
		return link(text, LinkActionTypes.PAGE, linkVisitor, group, "", Boolean.FALSE, colorFilter, statusText);
	}

	/** Appends a link that shows groups named by strings. */
	public HTMLString link(HTMLString text, HashMap<String, GroupEntity> groups, ColorFilter colorFilter, String statusText,
			ILinkVisitor linkVisitor) {
		return link(text, LinkActionTypes.GROUP_WITH_STRINGS_AT_ROOT, linkVisitor, groups, colorFilter, statusText);
	}

	/**
	 * Appends a link that shows two trees of named groups side by side, with the relations that
	 * lead from one to the other, under the given parent entity types.
	 */
	public HTMLString link(HTMLString text, HashMap<String, GroupEntity> left, HashMap<String, GroupEntity> right,
			String relLeftToRight, String relRightToLeft, ColorFilter colorFilter, String message, ILinkVisitor linkVisitor,
			ArrayList<?> parents) {
		return link(text, LinkActionTypes.OPEN_DOUBLE_MLT_LINK, linkVisitor, left, right, relLeftToRight, relRightToLeft,
				colorFilter, message, parents);
	}

	/** Appends a link that shows the group with the severity of the rule for each member. */
	public HTMLString linkWithSeverity(HTMLString text, GroupEntity group, String rule, ILinkVisitor linkVisitor, String message) {
		return link(text, LinkActionTypes.GROUP_WITH_SEVERITY_LINK, linkVisitor, group, rule, message);
	}

	/** As above, with the number of the group's members as text. */
	public HTMLString linkWithSeverity(GroupEntity group, String rule, ILinkVisitor linkVisitor, String message) {
		return linkWithSeverity(new HTMLString(label(group)), group, rule, linkVisitor, message);
	}

	/** Appends a link that shows the group of entities whose code duplicates the reference entity. */
	public HTMLString linkWithDuplication(HTMLString text, GroupEntity group, AbstractEntityInterface referenceEntity,
			DuplicationType duplicationType, ILinkVisitor linkVisitor, String message) {
		return link(text, LinkActionTypes.DUPLICATION_LINK, linkVisitor, group, referenceEntity, duplicationType, message);
	}

	/** Appends a link that shows the source code of the entity. */
	public HTMLString showSourceCode(HTMLString text, AbstractEntityInterface entity, ILinkVisitor linkVisitor) {
		return link(text, LinkActionTypes.SOURCE_LINK, linkVisitor, entity);
	}

	/** Appends a link that shows the source code of the entity with the locations highlighted. */
	public HTMLString showSourceCode(HTMLString text, AbstractEntityInterface entity, List<Location> locations,
			String highlightMessage, ILinkVisitor linkVisitor) {
		return link(text, LinkActionTypes.SOURCE_LINK, linkVisitor, entity, locations, highlightMessage);
	}

	/** Appends the offer to ignore the design flaw for this entity. */
	public HTMLString ignoreDesignFlaw(String designFlaw, ILinkVisitor linkVisitor, AbstractEntityInterface entity) {
		// The whole offer, link included, is italicised. The flaw's name and the entity's name are
		// escaped as text.
		HTMLString offer = new HTMLString("If " + designFlaw + " is not a problem for this " + entityTypeName(entity) + ", ")
				.link(bold("ignore it"), LinkActionTypes.IGNORE_DESIGN_FLAW, linkVisitor, entity, designFlaw)
				.append(": it will no longer be reported for " + entity.getName() + ".");
		return append(italic(offer)).newline();
	}

	/** Appends the entities' names, between separators, linked to their pages if asked. */
	public HTMLString entities2List(List<? extends AbstractEntityInterface> entities, String separator, boolean withLinks,
			ILinkVisitor linkVisitor) {
		HTMLString result = this;
		for (int i = 0; i < entities.size(); i++) {
			// The separator goes only between entries and is escaped as text.
			if (i > 0) {
				result = result.append(separator);
			}
			AbstractEntityInterface entity = entities.get(i);
			result = withLinks ? result.link(entity, linkVisitor) : result.append(label(entity));
		}
		return result;
	}

	/** Appends the entities' signatures (see signature), between separators. */
	public HTMLString entities2SignatureList(List<? extends AbstractEntityInterface> entities, String separator, boolean withLinks,
			ILinkVisitor linkVisitor) {
		HTMLString result = this;
		for (int i = 0; i < entities.size(); i++) {
			if (i > 0) {
				result = result.append(separator);
			}
			result = result.signature(entities.get(i), withLinks, linkVisitor);
		}
		return result;
	}

	/** Appends the entities' signatures as a bulleted list. */
	public HTMLString entities2SignatureBullets(List<? extends AbstractEntityInterface> entities, boolean withLinks,
			ILinkVisitor linkVisitor) {
		HTMLString items = new HTMLString();
		for (AbstractEntityInterface entity : entities) {
			// Each item is built apart and then wrapped in one list, so an empty list gives an
			// empty <ul>.
			items = items.appendHTML("<li>").signature(entity, withLinks, linkVisitor).appendHTML("</li>\n");
		}
		return appendHTML("<ul>\n").append(items).appendHTML("</ul>\n");
	}

	public boolean isEmpty() {
		return content.length() == 0;
	}

	@Override
	public String toString() {
		return content;
	}

	@Override
	public boolean equals(Object other) {
		// Equality compares markup: new HTMLString("a<b") equals new HTMLString("a&lt;b", true).
		return (other instanceof HTMLString) && ((HTMLString) other).content.equals(content);
	}

	@Override
	public int hashCode() {
		return content.hashCode();
	}

	// ---------------------------------------------------------------- inner workings

	private HTMLString enclose(String tag) {
		return new HTMLString("<" + tag + ">" + content + "</" + tag + ">", true);
	}

	private static HTMLString box(HTMLString inside, String background) {
		// A one-cell, full-width table carries the background colour.
		return new HTMLString("<table width=\"100%\" cellspacing=\"0\" cellpadding=\"6\"><tr><td bgcolor=\"" + background + "\">"
				+ inside + "</td></tr></table>\n", true);
	}

	/** The text escaped for use inside a double-quoted attribute. */
	private static String attribute(String text) {
		// escape leaves '"' as it is, and a quote would end the attribute, so it is replaced here.
		return escape(text == null ? "" : text).replace("\"", "&quot;");
	}

	private static String label(AbstractEntityInterface entity) {
		if (entity instanceof GroupEntity) {
			// A group is shown by its size, e.g. "12".
			return String.valueOf(((GroupEntity) entity).size());
		}
		return entity.getName();
	}

	/**
	 * The signature of an entity: an operation's name with its parameter types, or a variable's
	 * name with its declared type.
	 */
	private HTMLString signature(AbstractEntityInterface entity, boolean withLinks, ILinkVisitor linkVisitor) {
		// The name or link comes first. For an operation the parameter types follow, otherwise the
		// declared type.
		HTMLString result = withLinks ? link(entity, linkVisitor) : append(label(entity));
		String typeName = entityTypeName(entity);
		if (typeName.equals("method") || typeName.equals("function")) {
			GroupEntity parameters = entity.getGroup("parameter group");
			StringBuilder types = new StringBuilder();
			// A missing "parameter group" gives "()".
			for (int i = 0; parameters != null && i < parameters.size(); i++) {
				// Two parameters give e.g. "(int, String)". A parameter without a declared type
				// leaves an empty slot: "(int, )".
				types.append(i > 0 ? ", " : "").append(declaredTypeName(parameters.getElementAt(i)));
			}
			return result.append("(" + types + ")");
		}
		String declaredType = declaredTypeName(entity);
		// Any other entity gets " : type" only when its "declaration type" holds an entity.
		return declaredType.length() == 0 ? result : result.append(" : " + declaredType);
	}

	private static String declaredTypeName(AbstractEntityInterface variable) {
		ResultEntity declarationType = variable.getProperty("declaration type");
		// A declaration type that is missing, or whose value is not an entity, counts as none.
		if (declarationType == null || !(declarationType.getValue() instanceof AbstractEntityInterface)) {
			return "";
		}
		return ((AbstractEntityInterface) declarationType.getValue()).getName();
	}

	/**
	 * The text as a link, or the plain text when there is no factory, no visitor, or the visitor
	 * renders no link for this action.
	 */
	private static HTMLString linked(HTMLString text, LinkActionTypes type, ILinkVisitor linkVisitor, Object... arguments) {
		// Without a visitor or factory the text is returned unchanged, as plain text.
		if (linkVisitor == null || linkActionFactory == null) {
			return text;
		}
		ILinkAction action = linkActionFactory.createLinkAction(type, arguments);
		// The factory may give no action and the action may give no address; both leave the text
		// plain.
		HTMLString address = (action == null) ? null : action.getLinkAddress(linkVisitor);
		if (address == null) {
			return text;
		}
		// The address is escaped as an attribute value. The text is already markup.
		return new HTMLString("<a href=\"" + attribute(address.toString()) + "\">" + text + "</a>", true);
	}
}
