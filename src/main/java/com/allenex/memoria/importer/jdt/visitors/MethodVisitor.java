/*
 * Turns one JDT method element into a model Method. The Java-model handle supplies identity,
 * flags, ranges and annotations. The matching AST MethodDeclaration, found through the method's
 * name range, supplies metrics, local variables, parameters, field and variable accesses, calls,
 * return type and exceptions. All callers share one instance: instance() configures it with the
 * enclosing data abstraction, the AST and a map from AST nodes to their comments, and visit() then
 * handles one method and passes its nested types to ClassVisitor. While handleMethod runs,
 * localToMethod maps JDT variable ids to model locals and parameters; the local-variable and
 * parameter pass fills it first, and the access and call passes read it afterwards.
 */
package com.allenex.memoria.importer.jdt.visitors;

import com.allenex.infusion.gui.icons.IconRepository;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Annotation;
import com.allenex.memoria.core.AnnotationInstance;
import com.allenex.memoria.core.AnnotationProperty;
import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.File;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.FunctionBody;
import com.allenex.memoria.core.IEntityWithLocation;
import com.allenex.memoria.core.LocalVariable;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.Method;
import com.allenex.memoria.core.NameRange;
import com.allenex.memoria.core.Parameter;
import com.allenex.memoria.core.Type;
import com.allenex.memoria.core.Variable;
import com.allenex.memoria.importer.jdt.ParseLogger;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IAnnotation;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IMemberValuePair;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.ISourceRange;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.Block;
import org.eclipse.jdt.core.dom.CatchClause;
import org.eclipse.jdt.core.dom.ClassInstanceCreation;
import org.eclipse.jdt.core.dom.Comment;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.EnhancedForStatement;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.IBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.IVariableBinding;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.Name;
import org.eclipse.jdt.core.dom.NodeFinder;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.core.dom.SingleVariableDeclaration;
import org.eclipse.jdt.core.dom.ThrowStatement;
import org.eclipse.jdt.core.dom.VariableDeclaration;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;

public class MethodVisitor implements IVisitor {

	/**
	 * Collects catch parameters, for-each variables and variable declaration fragments found in a
	 * method as model locals. Each local gets a location in the given file and a name range, and
	 * the bound ones are registered in the enclosing visitor's localToMethod.
	 */
	private class LocalVariableVisitor extends ASTVisitor {

		private List<LocalVariable> variables = new ArrayList<LocalVariable>();
		private File file;

		public LocalVariableVisitor(File f) {
			file = f;
		}

		/**
		 * Other single-variable declarations, such as method parameters, are ignored. Returning
		 * false only stops the descent into the declaration itself, so a catch or for-each body,
		 * being a sibling of the declaration, is still visited.
		 */
		@Override
		public boolean visit(SingleVariableDeclaration node) {
			// catch clause parameters and enhanced-for variables are recorded here; method
			// parameters are handled separately
			if (node.getParent() != null && node.getParent() instanceof CatchClause) {
				LocalVariable lv = addVariable(node);
				((LocalVariable) lv).setExParam();
			} else if (node.getParent() instanceof EnhancedForStatement) {
				addVariable(node);
			}
			return false;
		}

		/**
		 * Fragments come from local declaration statements and for-loop initializers alike.
		 * Returning false skips the fragment's initializer, so a declaration nested inside it, for
		 * example in an anonymous class body assigned to the variable, is not collected.
		 */
		@Override
		public boolean visit(VariableDeclarationFragment node) {
			addVariable(node);
			return false;
		}

		/**
		 * The location spans the whole declaration node and the name range spans only the name.
		 * For a fragment x = 5 starting at offset 40, the location is 40 to 45 and the name range
		 * is 40 to 41.
		 */
		private LocalVariable addVariable(VariableDeclaration node) {
			SimpleName name = node.getName();
			LocalVariable v = new LocalVariable(name.toString());
			v.setEntityType(EntityTypeManager.getEntityTypeForName("local variable"));
			Location l = new Location(file);
			l.setStartChar(node.getStartPosition());
			l.setEndChar(node.getStartPosition() + node.getLength());
			v.setLocation(l);
			v.setNameRange(new NameRange(name.getStartPosition(), name.getStartPosition()
					+ name.getLength()));
			variables.add(v);

			IBinding b = name.resolveBinding();
			// Locals without a variable binding are still listed with the unknown type but are not
			// put in localToMethod, so accesses to them are never recorded.
			if (b != null && b.getKind() == IBinding.VARIABLE) {
				IVariableBinding vb = ((IVariableBinding) b);
				ITypeBinding t = vb.getType();
				v.setType(TypeExtractor.getTypeFromBinding(t));
				// JDT variable ids only number the variables within one method, which is why
				// handleMethod starts each method with a fresh localToMethod.
				localToMethod.put(vb.getVariableId(), v);
			} else
				v.setType(TypeExtractor.getTypeFromBinding(null));
			return v;
		}

		public List<LocalVariable> getLocalVariables() {
			return variables;
		}

		public void process(MethodDeclaration md) {
			md.accept(this);
		}
	}

	/**
	 * Records the type of every catch clause and of every throw statement in the method, including
	 * those in nested bodies, because both visit methods return true and let the descent continue.
	 */
	private class ExceptionVisitor extends ASTVisitor {

		private List<Type> thrownExceptionTypes = new ArrayList<Type>();
		private List<Type> catchedExceptionTypes = new ArrayList<Type>();

		public ExceptionVisitor() {
		}

		@SuppressWarnings("unchecked")
		@Override
		public boolean visit(CatchClause node) {
			SingleVariableDeclaration exception = node.getException();

			org.eclipse.jdt.core.dom.Type type = exception.getType();
			ITypeBinding resolveTypeBinding = type.resolveBinding();
			catchedExceptionTypes.add(TypeExtractor.getTypeFromBinding(resolveTypeBinding));

			return true;
		}

		@SuppressWarnings("unchecked")
		@Override
		public boolean visit(ThrowStatement loc) {

			Expression expression = loc.getExpression();

			switch (expression.getNodeType()) {
			case ASTNode.CLASS_INSTANCE_CREATION: {
				ClassInstanceCreation cic = (ClassInstanceCreation) expression;
				org.eclipse.jdt.core.dom.Type type = cic.getType();
				thrownExceptionTypes.add(TypeExtractor.getTypeFromBinding(type.resolveBinding()));
				break;
			}
			case ASTNode.METHOD_INVOCATION: {
				MethodInvocation mi = (MethodInvocation) expression;
				ITypeBinding resolveTypeBinding = mi.resolveTypeBinding();
				thrownExceptionTypes.add(TypeExtractor.getTypeFromBinding(resolveTypeBinding));
				break;
			}
			case ASTNode.SIMPLE_NAME: {
				SimpleName sn = (SimpleName) expression;
				IBinding resolveBinding = sn.resolveBinding();

				if (resolveBinding instanceof ITypeBinding) {
					thrownExceptionTypes.add(TypeExtractor
							.getTypeFromBinding((ITypeBinding) resolveBinding));
				} else {
					// The unknown type is registered under the name _unknown_ with the unknown
					// class; getReturnType, searchForExceptions and addAccesses use the same call.
					Type type = DefaultModelRepository.getModelRepository().addType("_unknown_",
							com.allenex.memoria.core.Class.getUnknownClass());
					thrownExceptionTypes.add(type);
				}

				break;
			}
			default:
				Type type = DefaultModelRepository.getModelRepository().addType("_unknown_",
						com.allenex.memoria.core.Class.getUnknownClass());
				thrownExceptionTypes.add(type);
				break;
			}

			return true;
		}

		public List<Type> getThrownExceptions() {
			return thrownExceptionTypes;
		}

		public List<Type> getCatchedExceptions() {
			return catchedExceptionTypes;
		}

		public void process(MethodDeclaration md) {
			md.accept(this);
		}
	}

	/**
	 * Records every use of a variable that has an entry in localToMethod, with one location per
	 * occurrence, and separately records the occurrences that are writes. Fields and enum
	 * constants are left to the field access pass, and variables without an entry are skipped.
	 */
	class VariableAccessVisitor extends ASTVisitor {

		// In the order of the first use, so that a model is built the same way on every run.
		private Map<Variable, List<Location>> accessedVariables = new LinkedHashMap<Variable, List<Location>>();
		private Map<Variable, List<Location>> writtenVariables = new LinkedHashMap<Variable, List<Location>>();

		private IEntityWithLocation enclosingElement;

		VariableAccessVisitor() {
		}

		@SuppressWarnings("unchecked")
		@Override
		public boolean visit(SimpleName node) {
			IBinding binding = node.resolveBinding();

			// Unresolved names are dropped, and declaring names such as the x in int x are not
			// counted as uses.
			if (binding == null)
				return false;
			if (node.isDeclaration())
				return true;

			if (node.resolveBinding() instanceof IVariableBinding) {
				IVariableBinding iVariableBinding = (IVariableBinding) node.resolveBinding();

				IVariableBinding variableDeclarationBinding = null;

				if (!iVariableBinding.isField() && !iVariableBinding.isEnumConstant()) {

					// getVariableDeclaration maps the binding of this use to the binding of its
					// declaration, whose id is the key stored in localToMethod.
					variableDeclarationBinding = iVariableBinding.getVariableDeclaration();
					int variableId = variableDeclarationBinding.getVariableId();

					Variable accessedVar = localToMethod.get(variableId);

					if (accessedVar != null) {
						List<Location> list = accessedVariables.get(accessedVar);
						if (list == null)
							list = new ArrayList<Location>();

						Location location = createLocation(node.getStartPosition(), node.getStartPosition()
								+ node.getLength());
						list.add(location);

						// The list is put back on every occurrence. The first put also inserts it,
						// which fixes the variable's place in the insertion order.
						accessedVariables.put(accessedVar, list);

						// Only this location is a write, not the variable's other uses.
						if (FieldAccessVisitor.isAssigned(node)) {
							List<Location> written = writtenVariables.get(accessedVar);
							if (written == null) {
								written = new ArrayList<Location>();
								writtenVariables.put(accessedVar, written);
							}
							// The same Location object goes into both maps, so the
							// written.contains check in addAccesses finds it whatever equality
							// Location uses.
							written.add(location);
						}
					}
				}
			}
			return true;
		}

		public Map<Variable, List<Location>> getAccessedVariables() {
			return accessedVariables;
		}

		public Map<Variable, List<Location>> getWrittenVariables() {
			return writtenVariables;
		}

		/**
		 * enclosingElement has to be set before accept, because createLocation reads its file for
		 * each recorded occurrence; the element therefore needs a location when process is called.
		 */
		public void process(ASTNode methodDeclaration, IEntityWithLocation enclosingElement) {
			this.enclosingElement = enclosingElement;
			methodDeclaration.accept(this);
		}

		private Location createLocation(int from, int to) {
			Location currentLocation = new Location(enclosingElement.getLocation().getFile());
			currentLocation.setStartChar(from);
			currentLocation.setEndChar(to);
			return currentLocation;
		}
	}

	/**
	 * All callers share this one instance, and instance() overwrites the three context fields
	 * below on every call.
	 */
	private static MethodVisitor aMethodVisitor;

	private DataAbstraction dataAbstraction;

	private CompilationUnit compilationUnit;

	/**
	 * Maps JDT variable ids to the current method's locals and parameters. It is created at the
	 * start of handleMethod and set to null at its end, so it only holds data while one method is
	 * being handled.
	 */
	private HashMap<Integer, Variable> localToMethod;

	/**
	 * Comments attached to AST nodes, looked up in handleMethod by the method's MethodDeclaration.
	 */
	private Map<ASTNode, List<Comment>> map;

	private MethodVisitor() {

	}

	/**
	 * Non-method elements are ignored. Types declared inside the method are visited by
	 * ClassVisitor with the new model method as their enclosing entity, and only after the method
	 * itself has been fully built.
	 */
	public void visit(IJavaElement o) {

		try {
			if (o.getElementType() != IJavaElement.METHOD)
				return;
			IMethod aMethod = (IMethod) o;
			Function handledMethod = handleMethod(aMethod);
			// The data abstraction is saved before the nested type visits and written back
			// afterwards, so this shared instance ends the visit with the same enclosing data
			// abstraction it started with.
			DataAbstraction saveCurrentEntity = dataAbstraction;
			try {
				for (IJavaElement k : aMethod.getChildren()) {
					if (k.getElementType() == IJavaElement.TYPE)
						ClassVisitor.instance(dataAbstraction.getFile(), handledMethod,
								compilationUnit, map).visit(k);
				}
				dataAbstraction = saveCurrentEntity;
			} catch (JavaModelException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * If the repository already holds a method with this handle, for example one registered
	 * earlier as a callee by addCalls, that object is filled in here and no second object is
	 * created.
	 */
	private Function handleMethod(final IMethod aMethod) {

		localToMethod = new HashMap<Integer, Variable>();

		Method theMethodElement = DefaultModelRepository.getModelRepository().findMethod(
				aMethod.getHandleIdentifier());

		if (theMethodElement == null)
			theMethodElement = createMethod(aMethod);

		int iconIndex = IconRepository.getInstance().repository.putIcon(aMethod);
		theMethodElement.setIconID(iconIndex);

		try {
			// This name range from the Java model is replaced by the AST name range further down
			// when the declaration is found.
			theMethodElement.setNameRange(new NameRange(aMethod.getNameRange().getOffset(), aMethod
					.getNameRange().getOffset()
					+ aMethod.getNameRange().getLength()));
		} catch (JavaModelException e1) {
			e1.printStackTrace();
		}

		try {
			// access modes: 1 public, 2 protected, 3 package default, 4 private
			if (aMethod.getDeclaringType().isInterface()) {
				theMethodElement.setAccessMode(1);
				theMethodElement.setAbstract();
			}

			if (aMethod.isConstructor())
				theMethodElement.setConstructor();
			if (Flags.isAbstract(aMethod.getFlags()))
				theMethodElement.setAbstract();
			if (Flags.isPrivate(aMethod.getFlags()))
				theMethodElement.setAccessMode(4);
			if (Flags.isPublic(aMethod.getFlags()))
				theMethodElement.setAccessMode(1);
			if (Flags.isPackageDefault(aMethod.getFlags())
					&& !aMethod.getDeclaringType().isInterface())
				theMethodElement.setAccessMode(3);
			if (Flags.isProtected(aMethod.getFlags()))
				theMethodElement.setAccessMode(2);
			if (Flags.isStatic(aMethod.getFlags()))
				theMethodElement.setStatic();
			if (Flags.isFinal(aMethod.getFlags()))
				theMethodElement.setFinal();
		} catch (JavaModelException e) {
			ParseLogger.getParseLogger().log(getClass().getName(), e);
		}

		// The location ends where the source range ends and starts at the earliest of three
		// offsets: the range start, any annotation start and the javadoc start. With a range at
		// 120 of length 80 and an annotation at 100, it spans 100 to 200. If reading the range
		// fails, the method gets no location.
		Location myLocation = new Location(dataAbstraction.getLocation().getFile());
		try {

			ISourceRange currentRange = aMethod.getSourceRange();

			myLocation.setEndChar(currentRange.getOffset() + currentRange.getLength());

			int start = currentRange.getOffset();

			// the location starts at the earliest annotation or javadoc
			IAnnotation[] annotations = aMethod.getAnnotations();
			if (annotations.length > 0) {
				for (IAnnotation a : annotations) {
					ISourceRange sr = a.getSourceRange();
					if (sr.getOffset() < start)
						start = sr.getOffset();
				}
			}

			ISourceRange javadocRange = aMethod.getJavadocRange();

			if (javadocRange != null && javadocRange.getOffset() < start)
				start = javadocRange.getOffset();

			myLocation.setStartChar(start);
			theMethodElement.setLocation(myLocation);
		} catch (JavaModelException e1) {
			ParseLogger.getParseLogger().log(getClass().getName(), e1);
		}

		// The body shares the method's Location object rather than a copy, so a change to one
		// shows in the other.
		FunctionBody functionBody = new FunctionBody(theMethodElement);
		functionBody.setEntityType(EntityTypeManager.getEntityTypeForName("entity"));

		theMethodElement.setFunctionBody(functionBody);
		functionBody.setLocation(myLocation);
		// The method is given its statute and scope from the enclosing data abstraction and is
		// added to it before any AST work, so it is registered even when no declaration is found.
		theMethodElement.setStatute(dataAbstraction.getStatute());
		theMethodElement.setScope(dataAbstraction);
		dataAbstraction.addMethod(theMethodElement);

		// If the AST declaration is not found, everything below is skipped, and the method has no
		// comments, metrics, locals, parameters, accesses, calls, annotations, return type or
		// exceptions.
		MethodDeclaration foundASTMethod = findASTMethod(aMethod);

		if (foundASTMethod != null) {
			SimpleName name = foundASTMethod.getName();
			theMethodElement.setNameRange(new NameRange(name.getStartPosition(), name
					.getStartPosition()
					+ name.getLength()));

			// Get comments:
			List<Comment> list = map.get(foundASTMethod);
			if (list != null) {
				ArrayList<Location> allComments = new ArrayList();

				// Each comment becomes a location in the data abstraction's file, running from its
				// start position to start plus length.
				for (Comment aC : list) {
					Location commentLocation = new Location(dataAbstraction.getFile());
					commentLocation.setStartChar(aC.getStartPosition());
					commentLocation.setEndChar(aC.getStartPosition() + aC.getLength());
					allComments.add(commentLocation);
				}

				allComments.trimToSize();
				theMethodElement.setComments(allComments);
			}

			MethodInformationVisitor informationVisitor = new MethodInformationVisitor(
					foundASTMethod);
			foundASTMethod.accept(informationVisitor);

			functionBody.setCyclomaticNumber(informationVisitor.getCyclomaticComplexity());
			functionBody.setMaxNestingLevel(informationVisitor.getMaxNesting());
			functionBody.setNumberOfDecisions(informationVisitor.getNumberOfDecisions());
			functionBody.setNumberOfExceptions(informationVisitor.getNumberOfCatchClauses());
			functionBody.setNumberOfExits(informationVisitor.getNumberOfExits());
			functionBody.setNumberOfLoops(informationVisitor.getNumberOfLoops());

			// Only the top-level statements of the body are counted: a body holding one if with
			// three statements inside it counts 1. Abstract and interface methods have no body,
			// and for them the count is not set.
			Block body = foundASTMethod.getBody();
			if (body != null) {
				List statements = body.statements();
				if (statements != null) {
					functionBody.setNumberOfStatements(statements.size());
				}
			}

			// Locals and parameters have to be collected first. They fill localToMethod, which the
			// access and call passes read to recognise uses of method-local variables.
			addLocalVariablesAndParameters(aMethod, functionBody, theMethodElement, foundASTMethod);
			addAccesses(aMethod, theMethodElement, functionBody, foundASTMethod);

			addCalls(aMethod, theMethodElement, functionBody, foundASTMethod);

			try {
				IAnnotation[] anns = aMethod.getAnnotations();
				for (IAnnotation a : anns) {

					ICompilationUnit cu = (ICompilationUnit) aMethod
							.getAncestor(IJavaElement.COMPILATION_UNIT);

					// For each annotation the compilation unit is reconciled and the code one
					// character after the annotation start, just past the @ sign, is selected in
					// order to reach the annotation type's declaration.
					cu.reconcile(ICompilationUnit.NO_AST, false, null, null);

					IJavaElement[] selected = cu.codeSelect(a.getSourceRange().getOffset() + 1, 0);

					// When selection does not give exactly one element, the annotation is
					// registered with its element name as both key and name. Its properties are
					// new objects attached only to this instance and are not added to the
					// annotation model.
					if (selected.length != 1) {
						String elementName = a.getElementName();
						a.getHandleIdentifier();

						Annotation model = (Annotation) DefaultModelRepository.getModelRepository()
								.addAnnotation(elementName, elementName);
						model.setStatute(2);

						AnnotationInstance instance = new AnnotationInstance(model);

						IMemberValuePair[] mpvs = a.getMemberValuePairs();

						for (IMemberValuePair mpv : mpvs) {
							// Member values are stored as their toString text, or as the string
							// null when the value is absent.
							instance.addAnotationProperyValuePair(new AnnotationProperty(mpv
									.getMemberName()), mpv.getValue() != null ? mpv.getValue()
									.toString() : "null");
						}
						instance.setAnnotatedElement(theMethodElement);
						theMethodElement.addAnnotationInstance(instance);

					} else if (selected[0] instanceof IType) {
						IType annotationDeclaration = (IType) selected[0];

						String handleIdentifier2 = annotationDeclaration.getHandleIdentifier();
						String elementName2 = annotationDeclaration.getElementName();

						Annotation model = (Annotation) DefaultModelRepository.getModelRepository()
								.addAnnotation(handleIdentifier2, elementName2);
						model.setStatute(2);
						AnnotationInstance instance = new AnnotationInstance(model);

						IMemberValuePair[] mpvs = a.getMemberValuePairs();

						for (IMemberValuePair mpv : mpvs) {
							AnnotationProperty ap = model.addAnnotationProperty(mpv.getMemberName());
							instance.addAnotationProperyValuePair(ap, mpv.getValue() != null ? mpv
									.getValue().toString() : "null");
						}
						instance.setAnnotatedElement(theMethodElement);
						theMethodElement.addAnnotationInstance(instance);

					}

				}
			} catch (JavaModelException e) {
				e.printStackTrace();
			}

			// Constructors have no return type node, so getReturnType gives them the unknown type.
			theMethodElement.setReturnType(getReturnType(foundASTMethod));
			searchForExceptions(theMethodElement, foundASTMethod);
		}

		// localToMethod is cleared so that no later method can read this method's variables; visit
		// handles the nested types only after this point.
		localToMethod = null;
		return theMethodElement;

	}

	/**
	 * Catch, for-each and declared locals are added to the function body and scoped to the
	 * function. Parameters are read from the AST declaration and get a type and a name range, but
	 * no location.
	 */
	private void addLocalVariablesAndParameters(IMethod aMethod, FunctionBody functionBody,
			Function function, MethodDeclaration foundASTMethod) {
		LocalVariableVisitor lvv = new LocalVariableVisitor(dataAbstraction.getLocation().getFile());
		lvv.process(foundASTMethod);

		List<LocalVariable> localVariables = lvv.getLocalVariables();

		for (LocalVariable localVariable : localVariables) {
			functionBody.addLocalVar(localVariable);
			localVariable.setScope(function);
		}

		List<SingleVariableDeclaration> parameters = foundASTMethod.parameters();

		for (SingleVariableDeclaration sv : parameters) {
			IVariableBinding resolveBinding = sv.resolveBinding();

			// A bound parameter takes its type from the binding and gets an entry in
			// localToMethod, so its uses become accesses. An unbound parameter gets an unknown
			// type named after its source type text and no entry, so its uses are not recorded.
			if (resolveBinding != null) {
				ITypeBinding type = resolveBinding.getType();
				int variableId = resolveBinding.getVariableId();
				SimpleName name = sv.getName();
				Parameter p = new Parameter(name.toString());
				p.setType(TypeExtractor.getTypeFromBinding(type));
				p.setNameRange(new NameRange(name.getStartPosition(), name.getStartPosition()
						+ name.getLength()));

				localToMethod.put(variableId, p);

				functionBody.getScope().addParameter(p);
				p.setScope(function);
			} else {

				SimpleName name = sv.getName();
				Parameter p = new Parameter(name.toString());
				p.setType(DefaultModelRepository.getModelRepository().getUnknownType(
						sv.getType().toString()));
				p.setNameRange(new NameRange(name.getStartPosition(), name.getStartPosition()
						+ name.getLength()));
				functionBody.getScope().addParameter(p);
				p.setScope(function);

			}
		}
	}

	/**
	 * Fills three lists on the model function: the types in the throws clause, the types of throw
	 * statements and the types of catch clauses. In each list, any type that does not map to a
	 * model Class is dropped.
	 */
	private void searchForExceptions(Function method, MethodDeclaration md) {
		Type exceptionType;

		List<org.eclipse.jdt.core.dom.Type> listExcps = md.thrownExceptionTypes();

		for (org.eclipse.jdt.core.dom.Type name : listExcps) {

			IBinding bind = name.resolveBinding();

			if (bind instanceof ITypeBinding) {
				exceptionType = TypeExtractor.getTypeFromBinding((ITypeBinding) bind);
			} else {
				exceptionType = DefaultModelRepository.getModelRepository().addType("_unknown_",
						com.allenex.memoria.core.Class.getUnknownClass());
			}
			if (exceptionType instanceof com.allenex.memoria.core.Class)
				method.addException((com.allenex.memoria.core.Class) exceptionType);
		}

		ExceptionVisitor exc = new ExceptionVisitor();
		exc.process(md);

		List<Type> thrownExcsBindings = exc.getThrownExceptions();

		for (Type iTypeBinding : thrownExcsBindings) {

			if (iTypeBinding instanceof com.allenex.memoria.core.Class)
				method.addThrowedException((com.allenex.memoria.core.Class) iTypeBinding);
		}

		List<Type> catchedExcsBindings = exc.getCatchedExceptions();

		for (Type iTypeBinding : catchedExcsBindings) {

			if (iTypeBinding instanceof com.allenex.memoria.core.Class)
				method.addCatchedException((com.allenex.memoria.core.Class) iTypeBinding);
		}
	}

	private Type getReturnType(MethodDeclaration md) {
		org.eclipse.jdt.core.dom.Type returnType = md.getReturnType2();

		if (returnType != null) {
			return TypeExtractor.getTypeFromBinding(returnType.resolveBinding());
		} else {
			return DefaultModelRepository.getModelRepository().addType("_unknown_",
					com.allenex.memoria.core.Class.getUnknownClass());
		}
	}

	/**
	 * Registers a new method under the Java-model handle identifier, which is the key that
	 * findMethod uses in handleMethod and in addCalls.
	 */
	private Method createMethod(final IMethod aMethod) {
		Method theMethodElement;
		theMethodElement = new Method(aMethod.getElementName());
		DefaultModelRepository.getModelRepository().addMethod(aMethod.getHandleIdentifier(),
				theMethodElement);
		return theMethodElement;
	}

	/**
	 * Creates the shared instance on first use and, on every call, replaces its data abstraction,
	 * AST and comment map, so the most recent call sets the context for the next visit.
	 */
	public static MethodVisitor instance(DataAbstraction dataAbstraction,
			CompilationUnit compilationUnit, Map<ASTNode, List<Comment>> map) {
		if (aMethodVisitor == null)
			aMethodVisitor = new MethodVisitor();
		initialize(dataAbstraction, compilationUnit, map);
		return aMethodVisitor;
	}

	private static void initialize(DataAbstraction dataAbstraction, CompilationUnit compilationUnit,
			Map<ASTNode, List<Comment>> map) {
		aMethodVisitor.dataAbstraction = dataAbstraction;
		aMethodVisitor.compilationUnit = compilationUnit;
		aMethodVisitor.map = map;
	}

	/**
	 * Looks up the AST node that covers the Java model's name range and accepts it only when it is
	 * a name whose parent is a MethodDeclaration. Any other node, or a failure to read the name
	 * range, gives null. This depends on compilationUnit being parsed from the same source that
	 * the Java model's offsets refer to.
	 */
	private MethodDeclaration findASTMethod(IMethod theMethod) {

		ASTNode foundNode;
		try {
			foundNode = NodeFinder.perform(compilationUnit, theMethod.getNameRange());

			if (!(foundNode instanceof Name))
				return null;

			Name name = (Name) foundNode;
			ASTNode parent = name.getParent();
			if (!(parent instanceof MethodDeclaration))
				return null;

			return (MethodDeclaration) parent;
		} catch (JavaModelException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Turns the invocations found by MethodInvocationVisitor into Call entries on the body, one
	 * instance per call location. Callees resolved to a Java-model method are found or created by
	 * handle identifier, while callees the visitor could not resolve already arrive as model
	 * methods and are used directly.
	 */
	private void addCalls(IMethod theMethod, Method theMethodElement, FunctionBody theMethodBody,
			MethodDeclaration methodAST) {

		MethodInvocationVisitor calledMethodsVisitor = new MethodInvocationVisitor(theMethod
				.getCompilationUnit(), localToMethod);

		calledMethodsVisitor.process(methodAST, theMethodElement);

		Map<IMethod, List<Location>> calledMethods2 = calledMethodsVisitor.getCalledMethods();

		for (IMethod ik : calledMethods2.keySet()) {
			Method createMethod = null;

			createMethod = DefaultModelRepository.getModelRepository().findMethod(
					ik.getHandleIdentifier());
			if (createMethod == null) {
				createMethod = DefaultModelRepository.getModelRepository().addMethod(
						ik.getHandleIdentifier(), new Method(ik.getElementName()));

				// A source callee created here carries only its name until its own declaration is
				// handled. A binary or read-only callee gets statute 2 and is attached to its
				// declaring type, which is found by handle or created through TypeExtractor.
				if (ik.isBinary() || ik.isReadOnly()) {
					createMethod.setStatute(2);

					IType type2 = ik.getDeclaringType();
					if (type2 != null) {

						Object implicitType = DefaultModelRepository.getModelRepository()
								.findType(type2.getHandleIdentifier());

						// If TypeExtractor returns something other than a DataAbstraction, the
						// callee is left without a scope.
						if (implicitType == null)
							implicitType = TypeExtractor.createType(type2);
						if (implicitType instanceof DataAbstraction) {
							createMethod.setScope((DataAbstraction) implicitType);
							((DataAbstraction) implicitType).addMethod(createMethod);
						}
					} else {
						createMethod.setScope(com.allenex.memoria.core.Class.getUnknownClass());
					}
				}

			}
			List<Location> list = calledMethods2.get(ik);

			Call c = DefaultModelRepository.getModelRepository().configureCall(createMethod,
					theMethodBody);

			for (Location location : list) {
				{

					c.addInstance(location);
				}

			}
		}

		Map<Method, List<Location>> collectionOfCalledUnknownMethods = calledMethodsVisitor
				.getCollectionOfCalledUnknownMethods();

		for (Method ik : collectionOfCalledUnknownMethods.keySet()) {
			List<Location> list = collectionOfCalledUnknownMethods.get(ik);

			Call c = DefaultModelRepository.getModelRepository().configureCall(ik, theMethodBody);

			for (Location location : list) {
				{

					c.addInstance(location);
				}

			}
		}
	}

	/**
	 * Records field accesses first and method-local variable accesses second, each as an Access
	 * that has one instance per occurrence.
	 */
	private void addAccesses(IMethod theMethod, Method theMethodElement, FunctionBody theMethodBody,
			MethodDeclaration methodAST) {

		FieldAccessVisitor attributesVisitor = new FieldAccessVisitor(localToMethod);

		attributesVisitor.process(methodAST, theMethodElement);

		Map<IField, List<Location>> calledVariables2 = attributesVisitor.getAccessedVariables();

		// Each field is found or created by handle identifier, as callees are in addCalls. Binary
		// or read-only fields likewise get statute 2 and are attached to their found or created
		// declaring type.
		for (IField ik : calledVariables2.keySet()) {

			Attribute createAtttribute = DefaultModelRepository.getModelRepository()
					.findAttribute(ik.getHandleIdentifier());
			if (createAtttribute == null) {
				createAtttribute = DefaultModelRepository.getModelRepository().addAttribute(
						ik.getHandleIdentifier(), new Attribute(ik.getElementName()));

				if (ik.isBinary() || ik.isReadOnly()) {
					createAtttribute.setStatute(2);
					// a library field's declared type is not parsed: it is the unknown type, as for unresolved fields
					createAtttribute.setType(DefaultModelRepository.getModelRepository().addType("_unknown_",
							com.allenex.memoria.core.Class.getUnknownClass()));

					IType type2 = ik.getDeclaringType();
					if (type2 != null) {

						Object implicitType = DefaultModelRepository.getModelRepository()
								.findType(type2.getHandleIdentifier());

						if (implicitType == null)
							implicitType = TypeExtractor.createType(type2);
						if (implicitType instanceof DataAbstraction) {
							createAtttribute.setScope((DataAbstraction) implicitType);
							((DataAbstraction) implicitType).addAttribute(createAtttribute);
						}
					} else {
						createAtttribute.setScope(com.allenex.memoria.core.Class
								.getUnknownClass());
					}
				}

			}
			List<Location> list = calledVariables2.get(ik);

			Access access = DefaultModelRepository.getModelRepository().addAccess(createAtttribute,
					theMethodBody);

			// access kind: 2 for the locations that write the field, 1 otherwise
			List<Location> written = attributesVisitor.getWrittenVariables().get(ik);
			for (Location loc : list) {
				if (written != null && written.contains(loc))
					access.addInstance(loc, 2);
				else
					access.addInstance(loc, 1);

			}

		}

		// Local accesses are built directly as Access objects and linked to both the body and the
		// variable, instead of going through the repository as field accesses do.
		VariableAccessVisitor vav = new VariableAccessVisitor();
		vav.process(methodAST, theMethodElement);

		Map<Variable, List<Location>> accessedVariables = vav.getAccessedVariables();

		for (Variable var : accessedVariables.keySet()) {
			Access element = new Access(var, theMethodBody);
			theMethodBody.addAccess(element);
			var.addAccess(element);
			element.setEntityType(EntityTypeManager.getEntityTypeForName("entity"));
			List<Location> written = vav.getWrittenVariables().get(var);
			for (Location loc : accessedVariables.get(var)) {
				// In x = x + 1, if only the left x counts as assigned, the left occurrence gets
				// kind 2 and the right one gets kind 1.
				if (written != null && written.contains(loc))
					element.addInstance(loc, 2);
				else
					element.addInstance(loc, 1);
			}

		}

	}

}
