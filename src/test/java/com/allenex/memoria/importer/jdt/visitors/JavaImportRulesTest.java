/*
 * Parses small Java sources into JDT syntax trees, with no project or resolved bindings, and feeds
 * them to the import's visitors. FieldAccessVisitor.isAssigned is asked about every simple name in
 * a method body. MethodInformationVisitor computes the cyclomatic number and nesting depth of one
 * method declaration.
 */
package com.allenex.memoria.importer.jdt.visitors;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.SimpleName;
import org.junit.Test;

/**
 * Rules of the Java import that need only the syntax tree: which names an assignment writes,
 * and the cyclomatic number and nesting of one method.
 */
public class JavaImportRulesTest {

	private static CompilationUnit parse(String source) {
		// JLS3 syntax level; with no project or classpath given, the parser resolves no types, and
		// these checks need none.
		ASTParser parser = ASTParser.newParser(AST.JLS3);
		parser.setKind(ASTParser.K_COMPILATION_UNIT);
		parser.setSource(source.toCharArray());
		return (CompilationUnit) parser.createAST(null);
	}

	/**
	 * Visits every method declaration, including those in anonymous classes, and keeps the last
	 * one with that name in traversal order.
	 */
	private static MethodDeclaration method(CompilationUnit unit, final String name) {
		final MethodDeclaration[] found = new MethodDeclaration[1];
		unit.accept(new ASTVisitor() {
			public boolean visit(MethodDeclaration node) {
				if (node.getName().getIdentifier().equals(name)) {
					found[0] = node;
				}
				return true;
			}
		});
		return found[0];
	}

	@Test
	public void onlyTheAssignedNameIsAWrite() {
		CompilationUnit unit = parse("class A { int x; A o; void m(int p) {"
				+ " x = 1; this.x = 2; o.x = 3; p = x; x += p; o.o.x = 4; x++; int q = x; } }");
		final List<String> written = new ArrayList<String>();
		method(unit, "m").getBody().accept(new ASTVisitor() {
			// Names are visited in source order, so the expected list follows the statements one
			// by one.
			public boolean visit(SimpleName node) {
				if (FieldAccessVisitor.isAssigned(node)) {
					written.add(node.getIdentifier());
				}
				return true;
			}
		});
		// not the qualifiers o, not x++ nor the initializer of q
		assertEquals("[x, x, x, p, x, x]", written.toString());
	}

	@Test
	public void eachShortCircuitOperatorAddsAPath() {
		MethodDeclaration m = method(parse("class A { boolean m(boolean a, boolean b, boolean c) {"
				+ " if (a && b && c || a) return true; return false; } }"), "m");
		MethodInformationVisitor visitor = new MethodInformationVisitor(m);
		m.accept(visitor);
		// One for the method, one for the if and one for each of the three && and || operators: 1
		// + 1 + 3 = 5.
		assertEquals(5, visitor.getCyclomaticComplexity());
	}

	@Test
	public void nestingStopsAtTheMethod() {
		MethodDeclaration run = method(parse("class A { void outer() { if (true) { Runnable r = new Runnable() {"
				+ " public void run() { if (true) { } } }; } } }"), "run");
		MethodInformationVisitor visitor = new MethodInformationVisitor(run);
		run.accept(visitor);
		// The if in outer lies outside the node the visitor was given, so only run's own body and
		// its if count toward the 2.
		assertEquals(2, visitor.getMaxNesting());
	}
}
