/*
 * Finds the field declaration fragment in a parsed compilation unit whose resolved binding points
 * to the given IField. Call proces, then getSearchedField, which stays null if no fragment
 * matches.
 */
package com.allenex.memoria.importer.jdt.visitors;

import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.IVariableBinding;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;

public class FieldDeclarationVisitor extends ASTVisitor {

	private IField searchedField;
	private VariableDeclarationFragment foundField;
	public FieldDeclarationVisitor  (IField searchedField) {
		this.searchedField = searchedField;
	}
	public boolean visit(VariableDeclarationFragment field) {
		try {
		// Once a match is stored, every later fragment is skipped.
		if (foundField != null)
			return false;	// Oglasili smo polje, dalje nema potrebe!
		String id1 = field.getName().getIdentifier();
		String id2 = searchedField.getElementName(); 
		// Comparing plain names first avoids resolving bindings for fragments that cannot match.
		if (! id1.equals(id2))
			return false;
		// Bindings are null if the tree was parsed without binding resolution.
		IVariableBinding binding = field.resolveBinding();
		if (binding == null)
			return false;
		// Local variable declarations use fragments too, so only bindings that are fields are
		// kept.
		if (!binding.isField())
			return false;
		IJavaElement binding1 = binding.getJavaElement();
		if (binding1 == null) 
			return false;
		if( !binding1.equals(searchedField))
			return false;
		
		foundField = field;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}

	public void proces(CompilationUnit cu) {
		cu.accept(this);
		
	}

	public VariableDeclarationFragment getSearchedField() {
		return foundField;
	}

}
