package com.allenex.memoria.importer.jdt.visitors;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.AbstractTypeDeclaration;
import org.eclipse.jdt.core.dom.Block;
import org.eclipse.jdt.core.dom.CatchClause;
import org.eclipse.jdt.core.dom.ConditionalExpression;
import org.eclipse.jdt.core.dom.DoStatement;
import org.eclipse.jdt.core.dom.EnhancedForStatement;
import org.eclipse.jdt.core.dom.ForStatement;
import org.eclipse.jdt.core.dom.IfStatement;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.ReturnStatement;
import org.eclipse.jdt.core.dom.SwitchCase;
import org.eclipse.jdt.core.dom.WhileStatement;

/**
 * Collects metrics over a type: cyclomatic complexity, decisions, loops, catch clauses, return
 * statements, statements and block nesting.
 */
public class MethodInformationVisitor extends ASTVisitor{
	public MethodInformationVisitor(MethodDeclaration meth) {
		method = meth;
	}
	/**
	 * One path with no branches; each if, case, loop, ?:, && and || adds one. One if with an &&
	 * condition gives 3.
	 */
	private int cyclo = 1;
	private int noDecisions = 0;
	private int noCatch = 0;
	private int noExits = 0;
	private int noLoops = 0;

	public int getNumberOfComments() {
		return 0;
	}
	public int getNumberOfLoops() {
		return noLoops;
	}
	public int getNumberOfExits() {
		return noExits;
	}
	public int getNumberOfCatchClauses() {
		return noCatch;
	}

	public boolean visit(IfStatement loc) {
		cyclo++;
		noDecisions++;
		return true;
	}

	/**
	 * Every case label counts, default included.
	 */
	public boolean visit(SwitchCase loc) {
		cyclo++;
		noDecisions++;
		return true;
	}

	public boolean visit(ForStatement loc) {
		cyclo++;
		noLoops++;
		return true;
	}

	public boolean visit(DoStatement loc) {
		cyclo++;
		noLoops++;
		return true;
	}

	public boolean visit(WhileStatement loc) {
		cyclo++;
		noLoops++;
		return true;
	}

	public boolean visit(EnhancedForStatement loc) {
		cyclo++;
		noLoops++;
		return true;
	}

	public boolean visit(ConditionalExpression loc) {
		cyclo++;
		noDecisions++;
		return true;
	}

	/**
	 * Only short-circuit operators count, each one: a chain like a && b && c is parsed as one
	 * expression with an extended operand and adds two.
	 */
	public boolean visit(InfixExpression loc) {
		if (loc.getOperator() == InfixExpression.Operator.CONDITIONAL_AND
				|| loc.getOperator() == InfixExpression.Operator.CONDITIONAL_OR)
			cyclo += 1 + loc.extendedOperands().size();
		return true;
	}

	public int getCyclomaticComplexity() {
		return cyclo;
	}

	public int getNumberOfDecisions() {
		return noDecisions;
	}
	public boolean visit(CatchClause loc) {
		noCatch++;
		return true;
	}

	/**
	 * Only return statements count as exits; reaching the end of a method does not.
	 */
	public boolean visit(ReturnStatement loc) {
		noExits++;
		return true;
	}

	/**
	 * Counters are never reset, so metrics add up over every method of the type, nested types
	 * included.
	 */
	public void process(AbstractTypeDeclaration type) {
		type.accept(this);
		
	}
	
	public boolean visit(Block bl) {
		// Only direct statements of this block; nested blocks add their own.
		noStamenets+=bl.statements().size();
		int nesting = countNesting(bl);
		if(maxNesting< nesting)maxNesting = nesting; 
		
		return true;
	}
	// Counts the enclosing blocks of the given block, including itself.
	private int countNesting(Block b) {
		int nesting = 1;
		ASTNode upNode = b;
		// Stops below the method, so the blocks of a method that encloses it (e.g. around an
		// anonymous class) do not count; without a method it stops at the AST root.
		while(upNode.getParent() != method && upNode.getParent() != null){
			upNode = upNode.getParent();

			if(upNode.getNodeType() == ASTNode.BLOCK)
				nesting++;
			
		}
		
		return nesting;
	}
	public int getMaxNesting(){
		return maxNesting;
	}
	
	private int maxNesting = 1;
	private int noStamenets = 1;

	private MethodDeclaration method = null;
}
