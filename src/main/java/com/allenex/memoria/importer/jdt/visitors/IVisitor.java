package com.allenex.memoria.importer.jdt.visitors;

import org.eclipse.jdt.core.IJavaElement;

/**
 * Implements visitor pattern for creation of Java Model from IJavaElement root
 * of Eclipse model.
 */

public interface IVisitor {
	/**
	 * Receives one Eclipse model element to translate into the model.
	 */
	public void visit(IJavaElement e);
}
