/*
 * Searches a compilation unit's AST for the annotation type member declaration whose resolved
 * binding points back to a given Java model method. Call proces with the unit, then call
 * getTheMethod, which returns null if nothing matched.
 */
package com.allenex.memoria.importer.jdt.visitors;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.AnnotationTypeMemberDeclaration;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.IMethodBinding;

/**
 *  Visitor which handles annotation type members
 *
 */
public class AnnotationTypeMemberVisitor extends ASTVisitor {
	
	private IMethod searchedMethod;
	
	private AnnotationTypeMemberDeclaration foundMethod = null;

	public AnnotationTypeMemberVisitor(IMethod searchedMethod) {
		this.searchedMethod = searchedMethod;
	}

	public boolean visit(AnnotationTypeMemberDeclaration method) {
		try {
			// Once a match is recorded, members visited later are skipped without inspection.
			if (foundMethod != null)
				return false;
			if (!(method.resolveBinding() instanceof IMethodBinding)) {
				return true;
			}
			IMethodBinding resolvedBinding = method.resolveBinding();
			if (resolvedBinding == null)
				return true;
			// Compares the Java element behind the binding, which links the AST node back to the
			// model method.
			IMethod iMethod = (IMethod) method.resolveBinding().getJavaElement();
			if (!iMethod.equals(searchedMethod))
				return true;
			foundMethod = method;
			// Returning false stops descent into this node's children once it has matched.
			return false;
		} catch (Exception e) {
			// An error on one node is printed, and the search goes on with the other nodes.
			e.printStackTrace();
			return true;
		}
	}

	public void proces(CompilationUnit cu) {
		cu.accept(this);
	}

	public AnnotationTypeMemberDeclaration getTheMethod() {
		return foundMethod;
	}

}
