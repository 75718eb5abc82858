/*
 * Links each comment of a compilation unit to a declaration node. Each visit to a type, anonymous
 * class, method or field declaration rescans the whole comment list. A comment that has a parent
 * node is mapped to that parent. Any other comment is mapped to the declaration whose source range
 * strictly encloses it. Outer declarations are visited before inner ones, so a later, inner match
 * replaces the earlier entry. getMapping then groups the comments by node.
 */
package com.allenex.memoria.importer.jdt.visitors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.AnonymousClassDeclaration;
import org.eclipse.jdt.core.dom.Comment;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.TypeDeclaration;

public class FileCommentVisitor extends ASTVisitor {
	private final List<Comment> allComments;
	private final Map<Comment,ASTNode> mapping = new HashMap<Comment,ASTNode>();

	public FileCommentVisitor(List<Comment> allComments) {
		this.allComments = allComments;
	}

	public boolean visit(MethodDeclaration method) {
		try {
			checkAllComments(method);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	private void checkAllComments(ASTNode node) {
		for (Comment aComment : allComments) {
			// Javadoc comments are attached to the declaration they document. Line and block
			// comments have no parent and fall through to the range test.
			if (aComment.getParent() != null)
				mapping.put(aComment, aComment.getParent());
			else {
				int startA = aComment.getStartPosition();
				int endA = startA + aComment.getLength();
				int startB = node.getStartPosition();
				int endB = startB + node.getLength();
				// Both ends must lie strictly inside the node. A comment spanning 40..52 maps to a
				// method spanning 30..90, but one starting exactly at 30 does not. Comments
				// outside every visited declaration are left out of the mapping.
				if (startA > startB && endA < endB)
					mapping.put(aComment, node);
			}
		}
	}

	public boolean visit(TypeDeclaration type) {
		checkAllComments(type);
		return true;
	}

	public boolean visit(AnonymousClassDeclaration anonymousClass) {
		checkAllComments(anonymousClass);
		return true;
	}

	public boolean visit(FieldDeclaration field) {
		checkAllComments(field);
		return true;
	}

	/**
	 * A new map is built on each call, so repeated calls return separate maps with separate lists.
	 */
	public Map<ASTNode, List<Comment>> getMapping() {
		Map<ASTNode, List<Comment>> reversed = reverseMapping();
		return reversed;
	}

	private Map<ASTNode, List<Comment>> reverseMapping() {
		Map<ASTNode, List<Comment>> reversed = new HashMap<ASTNode, List<Comment>>();
		for (Comment aComment : mapping.keySet()) {
			ASTNode astNode = mapping.get(aComment);
			List<Comment> list = reversed.get(astNode);
			// Within a node's list, comments come in HashMap key order, not in source order.
			if (list == null) {
				list = new ArrayList<Comment>();
			}
			list.add(aComment);
			reversed.put(astNode, list);
		}
		return reversed;
	}
}
