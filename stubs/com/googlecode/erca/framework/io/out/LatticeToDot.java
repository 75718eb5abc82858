// Stands in for the ERCA formal-concept-analysis library (com.googlecode.erca), which no registry serves:
// a small replacement written from this program's calls.
package com.googlecode.erca.framework.io.out;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.googlecode.erca.clf.Concept;
import com.googlecode.erca.clf.ConceptLattice;

/**
 * Writes a concept lattice as a Graphviz dot graph: one record node per concept showing its name,
 * simplified intent and simplified extent, and one edge from each concept to each of its parents,
 * drawn bottom to top so the top concept is at the top.
 */
public class LatticeToDot {
	private final ConceptLattice lattice;
	private String code;

	public LatticeToDot(ConceptLattice lattice) {
		this.lattice = lattice;
	}

	public void generateCode() {
		StringBuilder dot = new StringBuilder();
		List<Concept> concepts = lattice.getConcepts();
		dot.append("digraph lattice {\n");
		dot.append("\trankdir=BT;\n");
		dot.append("\tnode [shape=record];\n");
		for (int i = 0; i < concepts.size(); i++) {
			Concept concept = concepts.get(i);
			dot.append("\tc").append(i).append(" [label=\"{").append(escape(concept.getName())).append('|');
			dot.append(lines(concept.getSimplifiedIntent())).append('|');
			dot.append(lines(concept.getSimplifiedExtent())).append("}\"];\n");
		}
		for (int i = 0; i < concepts.size(); i++) {
			for (Concept parent : concepts.get(i).getParents())
				dot.append("\tc").append(i).append(" -> c").append(concepts.indexOf(parent)).append(";\n");
		}
		dot.append("}\n");
		code = dot.toString();
	}

	/**
	 * Writes the text of the last generateCode() (generating it first if needed) to the file.
	 */
	public void toFile(String filename) throws IOException {
		if (code == null)
			generateCode();
		Writer out = new OutputStreamWriter(new FileOutputStream(filename), StandardCharsets.UTF_8);
		try {
			out.write(code);
		} finally {
			out.close();
		}
	}

	private static String lines(List<?> members) {
		StringBuilder text = new StringBuilder();
		for (Object member : members) {
			if (text.length() > 0)
				text.append("\\n");
			text.append(escape(String.valueOf(member)));
		}
		return text.toString();
	}

	/**
	 * Escapes the characters that are special inside a quoted record label.
	 */
	private static String escape(String text) {
		StringBuilder escaped = new StringBuilder();
		for (char c : text.toCharArray()) {
			if ("\\\"{}|<>".indexOf(c) >= 0)
				escaped.append('\\');
			escaped.append(c);
		}
		return escaped.toString();
	}
}
