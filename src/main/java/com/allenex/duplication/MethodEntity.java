package com.allenex.duplication;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A method or function taking part in the duplication search: the model entity and the
 * normalized lines of its body. A normalized line has no whitespace (and no comments, unless they
 * are included); lines left empty are dropped, so blank and comment lines never break a match.
 * Each normalized line remembers the 1-based line of the file it comes from.
 */
public class MethodEntity implements Serializable {

	private static final long serialVersionUID = -1826950213556128724L;

	private final AbstractEntityInterface method;

	/** Text of the whole file and the method's declaration range in it; released once read. */
	private transient String source;
	private transient int startChar;
	private transient int endChar;

	/**
	 * Transient: a deserialized instance holds null here, which size() reads as no lines.
	 */
	private transient String[] lines = new String[0];
	private transient int[] lineNumbers = new int[0];

	/**
	 * @param method    the model entity the lines belong to
	 * @param source    the text of the method's file
	 * @param startChar where the method's declaration starts in that text
	 * @param endChar   where the declaration ends (exclusive)
	 */
	MethodEntity(AbstractEntityInterface method, String source, int startChar, int endChar) {
		this.method = method;
		this.source = source;
		this.startChar = startChar;
		this.endChar = endChar;
	}

	public AbstractEntityInterface getMethod() {
		return method;
	}

	/**
	 * Normalizes the lines of the body, between the braces that open and close it; a method
	 * without a body (abstract, native, unreadable source) has no lines.
	 */
	void readLines(boolean commentsIncluded) {
		List<String> found = new ArrayList<String>();
		List<Integer> numbers = new ArrayList<Integer>();
		if (source != null) {
			// The declaration range is clamped to the text.
			int start = Math.max(0, startChar);
			int end = Math.min(source.length(), endChar);
			int[] body = findBody(source, start, end);
			if (body != null) {
				int firstLine = 1;
				for (int i = 0; i < body[0]; i++)
					if (source.charAt(i) == '\n')
						firstLine++;
				collectLines(source, body[0], body[1], firstLine, commentsIncluded, found, numbers);
			}
		}
		lines = found.toArray(new String[found.size()]);
		lineNumbers = new int[numbers.size()];
		for (int i = 0; i < lineNumbers.length; i++)
			lineNumbers[i] = numbers.get(i);
		// The text is released here, so a second call finds no source and leaves no lines.
		source = null;
	}

	int size() {
		return lines == null ? 0 : lines.length;
	}

	String getLine(int index) {
		return lines[index];
	}

	int getLineNumber(int index) {
		return lineNumbers[index];
	}

	@Override
	public String toString() {
		return method == null ? "?" : method.getName();
	}

	/**
	 * Normalizes a piece of code the same way as method bodies, e.g. the text of an ignore rule.
	 */
	static List<String> normalize(String text, boolean commentsIncluded) {
		List<String> found = new ArrayList<String>();
		// Line numbers are not needed for a rule's text and are dropped.
		collectLines(text, 0, text.length(), 1, commentsIncluded, found, new ArrayList<Integer>());
		return found;
	}

	/**
	 * A line made only of brackets and separators, such as "}" or "});", says nothing on its own:
	 * a chunk of such lines alone is no exact chunk.
	 */
	static boolean isTrivial(String line) {
		for (int i = 0; i < line.length(); i++)
			if ("{}()[];,".indexOf(line.charAt(i)) < 0)
				return false;
		return true;
	}

	private static final int CODE = 0;
	private static final int LINE_COMMENT = 1;
	private static final int BLOCK_COMMENT = 2;
	private static final int STRING = 3;
	private static final int CHAR = 4;
	private static final int TEXT_BLOCK = 5;

	/**
	 * Finds the body in a declaration: from just after the first "{" outside parentheses, comments
	 * and literals, to just before its matching "}". Annotation arguments such as @A({1, 2}) sit
	 * inside parentheses, so they are not taken for the body.
	 * 
	 * @return {begin, end} of the body, or null if the declaration has none
	 */
	static int[] findBody(String text, int from, int to) {
		int state = CODE;
		int parens = 0;
		int braces = 0;
		int bodyStart = -1;
		for (int i = from; i < to; i++) {
			char c = text.charAt(i);
			char next = i + 1 < to ? text.charAt(i + 1) : 0;
			switch (state) {
			case CODE:
				if (c == '/' && next == '/') {
					state = LINE_COMMENT;
					i++;
				} else if (c == '/' && next == '*') {
					state = BLOCK_COMMENT;
					i++;
				} else if (text.startsWith("\"\"\"", i)) {
					state = TEXT_BLOCK;
					i += 2;
				} else if (c == '"') {
					state = STRING;
				} else if (c == '\'') {
					state = CHAR;
				} else if (c == '(') {
					parens++;
				} else if (c == ')') {
					parens--;
				} else if (c == '{') {
					if (bodyStart < 0) {
						if (parens <= 0) {
							bodyStart = i + 1;
							braces = 1;
						}
					} else {
						braces++;
					}
				} else if (c == '}' && bodyStart >= 0) {
					braces--;
					if (braces == 0)
						return new int[] { bodyStart, i };
				}
				break;
			case LINE_COMMENT:
				if (c == '\n')
					state = CODE;
				break;
			case BLOCK_COMMENT:
				if (c == '*' && next == '/') {
					state = CODE;
					i++;
				}
				break;
			case STRING:
			case CHAR:
				// The escaped character is skipped, so \" does not close the literal.
				if (c == '\\')
					i++;
				else if (c == (state == STRING ? '"' : '\'') || c == '\n')
					state = CODE;
				break;
			case TEXT_BLOCK:
				if (c == '\\')
					i++;
				else if (text.startsWith("\"\"\"", i)) {
					state = CODE;
					i += 2;
				}
				break;
			}
		}
		// An unclosed body (a location cut short) runs to the end of the declaration.
		return bodyStart < 0 ? null : new int[] { bodyStart, to };
	}

	/**
	 * Splits text[from, to) into normalized lines: whitespace is removed everywhere, comments are
	 * removed unless included, and lines left empty are skipped.
	 */
	static void collectLines(String text, int from, int to, int firstLine, boolean commentsIncluded,
			List<String> lines, List<Integer> lineNumbers) {
		StringBuilder current = new StringBuilder();
		int line = firstLine;
		int state = CODE;
		for (int i = from; i < to; i++) {
			char c = text.charAt(i);
			char next = i + 1 < to ? text.charAt(i + 1) : 0;
			// Block comments and text blocks keep their state across lines. Line comments and
			// literals do not.
			if (c == '\n') {
				if (current.length() > 0) {
					lines.add(current.toString());
					lineNumbers.add(line);
					current.setLength(0);
				}
				line++;
				// Line comments end here; a string literal cannot span lines, so an unclosed one
				// ends here too.
				if (state == LINE_COMMENT || state == STRING || state == CHAR)
					state = CODE;
				continue;
			}
			// Whitespace is dropped even inside literals, so "a b" and "ab" normalize alike.
			boolean keep = !Character.isWhitespace(c);
			switch (state) {
			case CODE:
				if (c == '/' && next == '/') {
					state = LINE_COMMENT;
				} else if (c == '/' && next == '*') {
					state = BLOCK_COMMENT;
					if (commentsIncluded)
						current.append(c);
					c = next;
					i++;
				} else if (text.startsWith("\"\"\"", i)) {
					state = TEXT_BLOCK;
					// Together with c, which is appended below, all three quotes of the delimiter
					// are kept.
					current.append("\"\"");
					i += 2;
				} else if (c == '"') {
					state = STRING;
				} else if (c == '\'') {
					state = CHAR;
				}
				if (state == LINE_COMMENT || state == BLOCK_COMMENT)
					keep = keep && commentsIncluded;
				break;
			case LINE_COMMENT:
				keep = keep && commentsIncluded;
				break;
			case BLOCK_COMMENT:
				if (c == '*' && next == '/') {
					state = CODE;
					if (commentsIncluded)
						current.append(c);
					c = next;
					i++;
				}
				keep = keep && commentsIncluded;
				break;
			case STRING:
			case CHAR:
				// An escape is kept whole. A backslash at the line end is not paired, so the
				// newline still ends the line.
				if (c == '\\' && next != '\n' && next != 0) {
					current.append(c);
					c = next;
					i++;
				} else if (c == (state == STRING ? '"' : '\'')) {
					state = CODE;
				}
				break;
			case TEXT_BLOCK:
				if (c == '\\' && next != '\n' && next != 0) {
					current.append(c);
					c = next;
					i++;
				} else if (text.startsWith("\"\"\"", i)) {
					state = CODE;
					current.append("\"\"");
					i += 2;
				}
				break;
			}
			if (keep)
				current.append(c);
		}
		// The last line may have no newline after it.
		if (current.length() > 0) {
			lines.add(current.toString());
			lineNumbers.add(line);
		}
	}
}
