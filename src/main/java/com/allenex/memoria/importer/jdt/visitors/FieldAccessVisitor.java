/*
 * Collects the source locations where fields are read or written inside one AST subtree, usually a
 * method. process stores the enclosing element, whose file every location uses, and walks the
 * subtree. visit(SimpleName) keeps names bound to fields and classifies the receiver from the
 * parent node: none, this or super, a field or enum constant, a local variable looked up in the
 * shared localToMethod map, a method call, or unknown. It then appends a Location for that
 * reference, and isAssigned decides whether the same Location also goes into writtenVariables. The
 * maps are never cleared, so results build up over repeated process calls.
 */
package com.allenex.memoria.importer.jdt.visitors;

import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.IEntityWithLocation;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.LocationWithReceiver;
import com.allenex.memoria.core.Method;
import com.allenex.memoria.core.NamedModelElement;
import com.allenex.memoria.core.Variable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.Assignment;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.FieldAccess;
import org.eclipse.jdt.core.dom.IBinding;
import org.eclipse.jdt.core.dom.IVariableBinding;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.QualifiedName;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.core.dom.SuperFieldAccess;
import org.eclipse.jdt.core.dom.ThisExpression;

public class FieldAccessVisitor extends ASTVisitor {

	// Kept in the order of the first reference, so that a model is built the same way on every run.
	private Map<IField, List<Location>> accessedVariables = new LinkedHashMap<IField, List<Location>>();
	/**
	 * Writes reuse the Location objects of accessedVariables, so a written reference appears in
	 * both maps.
	 */
	private Map<IField, List<Location>> writtenVariables = new LinkedHashMap<IField, List<Location>>();
	/**
	 * Must be set by process before any visit, since both location builders read its file.
	 */
	private IEntityWithLocation enclosingElement;
	
	/**
	 * Local variables keyed by their JDT variable id, supplied by the caller and only read here.
	 */
	private final HashMap<Integer, Variable> localToMethod;

	public FieldAccessVisitor(HashMap<Integer, Variable> localToMethod){
		this.localToMethod = localToMethod;
	}
	
	@Override
	public boolean visit(SimpleName node) {
		try{
			IBinding binding = node.resolveBinding();
			// Unresolved names are skipped, and their children are not visited.
			if ((binding == null)) {
				return false;
			}
			// Declaration names, such as a field's own declarator, are not recorded, but returning
			// true keeps the traversal going.
			if (node.isDeclaration()) {
				return true;
			}
			if(node.resolveBinding() instanceof IVariableBinding){
				IVariableBinding iVariableBinding = (IVariableBinding) node.resolveBinding();
				if(iVariableBinding.isField()){
					IVariableBinding variableDeclaration = iVariableBinding.getVariableDeclaration();
					// Fields whose declaration has no declaring class are skipped.
					if(variableDeclaration.getDeclaringClass()!=null){
						IJavaElement javaElement = variableDeclaration.getJavaElement();
						if (javaElement != null) {
							// The list is fetched per field. The later put re-inserts the same
							// list, which keeps the LinkedHashMap's first-insertion order.
							List<Location> list = accessedVariables.get(javaElement);
							if (list == null) {
								list = new ArrayList<Location>();
							}
							// The name is part of a dotted name such as a.b, so the qualifier
							// decides the receiver.
							if (node.getParent() instanceof QualifiedName ) {
								QualifiedName qualifiedName = (QualifiedName) node.getParent();
								if(qualifiedName.getQualifier() instanceof SimpleName){
									SimpleName qname = (SimpleName) qualifiedName.getQualifier();
									// The node is the qualifier itself (a in a.b), so no receiver
									// is known for it.
									if(qname == node){
										list.add(createLocation(node.getStartPosition(), node.getStartPosition() + node.getLength(),  Location.Kind.UNKNOWN_RECEIVER));
									}else{
										IBinding qnamebinding = qname.resolveBinding();
										if(qnamebinding != null && qnamebinding instanceof IVariableBinding){
											IVariableBinding iqnVariableBinding = (IVariableBinding) qname.resolveBinding();
											IVariableBinding qnvariableDeclaration = null;
											// When the qualifier is a field or an enum constant,
											// the receiver is the qualifier's attribute.
											if (iqnVariableBinding.isField() || iqnVariableBinding.isEnumConstant()) {
												if(iVariableBinding.isField()){
													qnvariableDeclaration = iqnVariableBinding.getVariableDeclaration();
													if(qnvariableDeclaration.getDeclaringClass()!=null){
														IJavaElement attri =qnvariableDeclaration.getJavaElement();
														Attribute receiver = DefaultModelRepository.getModelRepository().findAttribute(attri.getHandleIdentifier());
														if (receiver == null)
															receiver = DefaultModelRepository.getModelRepository().addAttribute(attri.getHandleIdentifier(), new Attribute(attri.getElementName()));
														
														Attribute accessed = DefaultModelRepository.getModelRepository().findAttribute(javaElement.getHandleIdentifier());
														 if(accessed == null){		 
														   accessed = DefaultModelRepository.getModelRepository().addAttribute(javaElement.getHandleIdentifier(),new Attribute(javaElement.getElementName()));
														 }
														list.add(createVariableReceiverLocation(node.getStartPosition(), node.getStartPosition() + node.getLength(), receiver , accessed));
													}
												}
											}else{
												// the qualifier is a local variable of the enclosing method
												qnvariableDeclaration = iqnVariableBinding.getVariableDeclaration();
												// The qualifier is looked up among the method's
												// locals by variable id; if it is not there, the
												// location falls back to an unknown receiver.
												int variableId = qnvariableDeclaration.getVariableId();
												Variable accessedVar = localToMethod.get(variableId);
												Attribute findAttribute = DefaultModelRepository.getModelRepository().findAttribute(javaElement.getHandleIdentifier());
												
												if(findAttribute == null){		 
													findAttribute = DefaultModelRepository.getModelRepository().addAttribute(javaElement.getHandleIdentifier(),new Attribute(javaElement.getElementName()));
												}
												if(accessedVar != null && findAttribute != null){
													list.add(createVariableReceiverLocation(node.getStartPosition(), node.getStartPosition() + node.getLength(), accessedVar, findAttribute));
												}else{
													list.add(createLocation(node.getStartPosition(), node.getStartPosition() + node.getLength(), Location.Kind.UNKNOWN_RECEIVER));
												}
											}

										}else{
											// The qualifier does not resolve to a variable, such
											// as a type name in Type.CONSTANT, so the receiver is
											// unknown.
											list.add(createLocation(node.getStartPosition(), node.getStartPosition() + node.getLength(),  Location.Kind.UNKNOWN_RECEIVER));
										}
									}
								} else {
									// The qualifier is itself a qualified name, as for c in a.b.c,
									// so no receiver is recorded.
									list.add(createLocation(node.getStartPosition(), node.getStartPosition() + node.getLength(), Location.Kind.NO_RECEIVER));
								}
							}else if(node.getParent() instanceof FieldAccess){
								FieldAccess fieldAccess = (FieldAccess) node.getParent();
								Expression expression = fieldAccess.getExpression();
								// this.x and super-qualified accesses get the this/super receiver
								// kind.
								if(expression instanceof ThisExpression || expression instanceof SuperFieldAccess){
									list.add(createLocation(node.getStartPosition(), node.getStartPosition() + node.getLength(), Location.Kind.THIS_SUPER_RECEIVER));
								}else if(expression instanceof MethodInvocation){
									MethodInvocation methodInvocation = (MethodInvocation) expression;
									IBinding resolveBinding = methodInvocation.getName().resolveBinding();
									
									if(resolveBinding != null){
										IJavaElement methodJavaelement = resolveBinding.getJavaElement();
										Method foundMethod = DefaultModelRepository.getModelRepository().findMethod(methodJavaelement.getHandleIdentifier());
										// A missing method is added to the repository and used
										// as the receiver on this location.
										if(foundMethod== null)
											foundMethod = DefaultModelRepository.getModelRepository().addMethod(methodJavaelement.getHandleIdentifier(),new Method( methodJavaelement.getElementName()));
										
										 Attribute findAttribute = DefaultModelRepository.getModelRepository().findAttribute(javaElement.getHandleIdentifier());
										 if(findAttribute == null){
											 findAttribute = DefaultModelRepository.getModelRepository().addAttribute(javaElement.getHandleIdentifier(),new Attribute(javaElement.getElementName()));	
										 }
										 
										 list.add(createVariableReceiverLocation(node.getStartPosition(), node.getStartPosition() + node.getLength(), foundMethod, findAttribute));
										
									}else{
										list.add(createLocation(node.getStartPosition(), node.getStartPosition() + node.getLength(), Location.Kind.UNKNOWN_RECEIVER));
									}
									
								}else{
									list.add(createLocation(node.getStartPosition(), node.getStartPosition() + node.getLength(), Location.Kind.UNKNOWN_RECEIVER));
								}
							}else{
								// A plain simple name such as x has no receiver.
								list.add(createLocation(node.getStartPosition(), node.getStartPosition() + node.getLength(), Location.Kind.NO_RECEIVER));
								
							}
							accessedVariables.put((IField)javaElement, list);
							// Only the location just added counts as a write, not the field's
							// other references in the method.
							if (isAssigned(node)) {
								List<Location> written = writtenVariables.get(javaElement);
								if (written == null) {
									written = new ArrayList<Location>();
									writtenVariables.put((IField) javaElement, written);
								}
								// In the branches that append, the last entry is this node's
								// location, so the write shares that same object.
								written.add(list.get(list.size() - 1));
							}
						}
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return true;
	}

	/**
	 * Whether the name is the variable an assignment writes: the whole left-hand side (x = ...,
	 * x += ...) or the name of a qualified left-hand side (this.x = ..., o.x = ...), but not
	 * its qualifier (o in o.x = ...).
	 */
	static boolean isAssigned(SimpleName node) {
		// E.g. for o.x = 1 with node x, the parent QualifiedName names x, so the target becomes
		// o.x, whose parent Assignment has it on the left: true. For node o the target stays o,
		// whose parent is the QualifiedName: false.
		ASTNode target = node;
		ASTNode parent = node.getParent();
		if ((parent instanceof QualifiedName && ((QualifiedName) parent).getName() == node)
				|| (parent instanceof FieldAccess && ((FieldAccess) parent).getName() == node)) {
			target = parent;
		}
		return target.getParent() instanceof Assignment
				&& ((Assignment) target.getParent()).getLeftHandSide() == target;
	}

	private Location createVariableReceiverLocation(final int start, final int stop, NamedModelElement receiver, NamedModelElement namedModelElement) {
		// Records both the receiver element and the accessed element, in the enclosing element's
		// file.
		Location location = new LocationWithReceiver(enclosingElement.getLocation().getFile(), receiver, namedModelElement);
        location.setStartChar(start);
        location.setEndChar(stop);
        return location;
	}
	
	private Location createLocation(int start, int stop,  Location.Kind kind) {
        Location location = new Location(enclosingElement.getLocation().getFile(),kind);
        location.setStartChar(start);
        location.setEndChar(stop);
        return location;
    }

	
	/**
	 * Returns the live map, not a copy, so later process calls keep changing it.
	 */
	public Map<IField, List<Location>> getAccessedVariables() {
		return accessedVariables;
	}

	public Map<IField, List<Location>> getWrittenVariables() {
		return writtenVariables;
	}

	/**
	 * The enclosing element is stored before accept because every location built during the walk
	 * needs its file.
	 */
	public void process(final ASTNode methodDeclaration, final IEntityWithLocation enclosingElement) {
		this.enclosingElement = enclosingElement;
		methodDeclaration.accept(this);
	}
}
