/*
 * Finds the method declaration in a parsed compilation unit whose resolved binding refers to the
 * given IMethod. Call proces, then getTheMethod, which stays null if nothing matches.
 */
package com.allenex.memoria.importer.jdt.visitors;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.MethodDeclaration;

public class MethodDeclarationVisitor extends ASTVisitor {

	private IMethod searchedMethod;
	private MethodDeclaration foundMethod = null;
	public MethodDeclarationVisitor (IMethod searchedMethod) {
		this.searchedMethod = searchedMethod;
	}
	public boolean visit (MethodDeclaration method){
		try {
		if(foundMethod != null)
			return false;
		// instanceof is false for a null binding, so unresolved methods are skipped. Returning
		// true keeps the search going into their bodies, where local and anonymous classes may
		// declare the method.
		if (! (method.resolveBinding() instanceof IMethodBinding))
			return true;
		IMethodBinding mb = method.resolveBinding();
		if (mb == null)
			return true;
		IMethod b1 = (IMethod) mb.getJavaElement();
		if (b1 == null) 
			return true;
		if( !b1.equals(searchedMethod))
			return true;
		
		foundMethod = method;
		// Stops descending into the matched method's body.
		return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	public void proces(CompilationUnit cu) {
		cu.accept(this);
		
	}
	public MethodDeclaration getTheMethod() {
		return this.foundMethod;
	}


}
