/*
 * Imports the fields of a type into the model as attributes of the data abstraction currently
 * being built. instance reuses one shared visitor and rebinds its data abstraction, compilation
 * unit and comment map; visit then handles only field elements. handleField finds or creates the
 * repository attribute for the field's handle identifier. It fills in the name range, static and
 * final modifiers, access mode, location, annotation instances, icon, statute, scope and type, and
 * then adds the attribute to the data abstraction. Types nested inside a field, such as anonymous
 * classes in its initializer, are passed to ClassVisitor with the attribute as their owner.
 */
package com.allenex.memoria.importer.jdt.visitors;

import com.allenex.infusion.gui.icons.IconRepository;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.memoria.core.Annotation;
import com.allenex.memoria.core.AnnotationInstance;
import com.allenex.memoria.core.AnnotationProperty;
import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.NameRange;
import com.allenex.memoria.core.Type;
import com.allenex.memoria.importer.jdt.ParseLogger;

import java.util.List;
import java.util.Map;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IAnnotation;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IMemberValuePair;
import org.eclipse.jdt.core.ISourceRange;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.Comment;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;

/**
 *  Visitor which handles attributes
 * 
 * 
 */
public class AttributeVisitor implements IVisitor {

	/**
	 * Shared singleton; every call to instance overwrites its fields.
	 */
	private static AttributeVisitor instance;

	/**
	 * Owner of the attributes built here. It also supplies their file, statute and scope.
	 */
	private DataAbstraction dataAbstraction;

	private CompilationUnit compilationUnit;

	private Map<ASTNode, List<Comment>> map;

	private AttributeVisitor() {
	}

	@Override
	@SuppressWarnings("deprecation")
	public void visit(IJavaElement javaElement) {
		try {

			// Test for appropriate type
			if (javaElement.getElementType() == IJavaElement.FIELD) {

				IField anAttribute = (IField) javaElement;
				// The attribute is built and added before nested types are visited, so it can
				// serve as their owner.
				Attribute ref = handleField(anAttribute);
				
				// Saved so that, if nested visits reinitialize this shared visitor through
				// instance, the owner is put back before the next field is handled.
				DataAbstraction saveCurrentDataAbstraction = dataAbstraction;
				try {
					IJavaElement[] children = anAttribute.getChildren();
					for (IJavaElement element : children) {
						if (element.getElementType() == IJavaElement.TYPE) {
							ClassVisitor.instance(dataAbstraction.getFile(), ref, compilationUnit, map).visit(element);
						}
					}
					dataAbstraction = saveCurrentDataAbstraction;
				} catch (JavaModelException e) {

					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Finds or creates the attribute struct of a field, fills it in
	 * and adds it to the current data abstraction.
	 * @param theAttribute field
	 * @return the attribute struct
	 */
	private Attribute handleField(IField theAttribute) {

		// Reuses an attribute already stored for this handle identifier instead of creating a
		// second one.
		Attribute theElement = DefaultModelRepository.getModelRepository().findAttribute(theAttribute.getHandleIdentifier());
		if (theElement == null) {
			theElement = createAttribute(theAttribute);
		}

		try {
			try {
				ISourceRange nameRange = theAttribute.getNameRange();
				// Stored as start and end offsets: a name at offset 64 with length 5 gives 64 to
				// 69.
				theElement.setNameRange(new NameRange(nameRange.getOffset(), nameRange.getOffset() + nameRange.getLength()));
			} catch (JavaModelException e) {
				e.printStackTrace();
			}

			// Fields declared in an interface are treated as static, final and public.
			if (theAttribute.getDeclaringType().isInterface()) {
				theElement.setStatic();
				theElement.setAccessMode(1);
				theElement.setFinal();
			}

			// Enum constants are treated as static, final and public as well.
			if (Flags.isStatic(theAttribute.getFlags()) || theAttribute.isEnumConstant()) {
				theElement.setStatic();
			}

			if (Flags.isFinal(theAttribute.getFlags()) || theAttribute.isEnumConstant()) {
				theElement.setFinal();
			}

			// Access codes used here are 4 for private, 3 for package default, 1 for public and 2
			// for protected. Later checks overwrite earlier ones.
			if (Flags.isPrivate(theAttribute.getFlags())) {
				theElement.setAccessMode(4);
			}

			// Interface fields are excluded, so the public mode set above survives even though
			// they carry no access flag.
			if (Flags.isPackageDefault(theAttribute.getFlags()) && !theAttribute.getDeclaringType().isInterface()) {
				theElement.setAccessMode(3);
			}

			// Example: an enum constant whose flags count as package default gets mode 3 from the
			// check above, then 1 here.
			if (Flags.isPublic(theAttribute.getFlags()) || theAttribute.isEnumConstant()) {
				theElement.setAccessMode(1);
			}

			if (Flags.isProtected(theAttribute.getFlags())) {
				theElement.setAccessMode(2);
			}

		} catch (JavaModelException e) {
			// If the flags cannot be read, the error is logged and the attribute keeps the
			// modifiers already set.
			ParseLogger.getParseLogger().log(getClass().getName(), e);
		}

		theElement.setStatute(1);
		
		try {
            // Takes the file from the owner's location; the offsets cover the field's full
            // declaration.
            Location location = new Location(dataAbstraction.getLocation().getFile());
            ISourceRange sourceRange = theAttribute.getSourceRange();
            location.setEndChar(sourceRange.getOffset()+sourceRange.getLength());
            location.setStartChar(sourceRange.getOffset());
            theElement.setLocation(location);
		} catch (JavaModelException e) {
			ParseLogger.getParseLogger().log(getClass().getName(),e);
		}

        //get an array of annotations
        try {
			IAnnotation[] annotations = theAttribute.getAnnotations();
			for (IAnnotation annotation:annotations) {
				// The field's enclosing compilation unit is reconciled so that code selection
				// works on its current contents.
				ICompilationUnit compilationUnit = (ICompilationUnit) theAttribute.getAncestor(5);
				compilationUnit.reconcile(0, false, null, null);
				// Selects one character past the annotation's start, which skips the leading @ and
				// lands on the name, to resolve the annotation's type.
				IJavaElement[] selectElements = compilationUnit.codeSelect(annotation.getSourceRange().getOffset()+1,0);
				// Zero or several candidates mean the annotation type could not be identified.
				if(selectElements.length!=1) {
					// annotation type could not be resolved; record it by its name
					String elementName = annotation.getElementName();
					annotation.getHandleIdentifier();
					
					// Keyed by the simple name, so unresolved annotations with the same name share
					// one entry.
					Annotation resolvedAnnotation = (Annotation) DefaultModelRepository.getModelRepository().addAnnotation(elementName, elementName);
					// Annotations reached through a usage get statute 2, while AnnotationVisitor
					// sets 1 on annotations it builds from their declarations.
					resolvedAnnotation.setStatute(2);
					AnnotationInstance anInstance = new AnnotationInstance(resolvedAnnotation);
					for(IMemberValuePair valuePair: annotation.getMemberValuePairs()) {
						// In this branch the property objects are created standalone rather than
						// added to the annotation, and each value is stored as its string form.
						AnnotationProperty ap = new AnnotationProperty(valuePair.getMemberName());
						anInstance.addAnotationProperyValuePair(ap, valuePair.getValue().toString());
					}
                    anInstance.setAnnotatedElement(theElement);
		            theElement.addAnnotationInstance(anInstance);
					
				} else {
					IJavaElement element = selectElements[0];
					// A selection that is not a type records nothing for this annotation.
					if(element instanceof IType) {
						// Uses the same key as AnnotationVisitor uses for annotation declarations:
						// the type's handle identifier.
						Annotation resolvedAnnotation = (Annotation) DefaultModelRepository.getModelRepository().addAnnotation(element.getHandleIdentifier(), element.getElementName());
						resolvedAnnotation.setStatute(2);
						AnnotationInstance anInstance = new AnnotationInstance(resolvedAnnotation);
						for(IMemberValuePair valuePair: annotation.getMemberValuePairs()) {
							// Here each member name becomes a property of the resolved annotation
							// itself.
							AnnotationProperty ap = resolvedAnnotation.addAnnotationProperty(valuePair.getMemberName());
							anInstance.addAnotationProperyValuePair(ap, valuePair.getValue().toString());
						}
                        anInstance.setAnnotatedElement(theElement);
		                theElement.addAnnotationInstance(anInstance);
					}
				}
			}
		} catch (JavaModelException e) {
            e.printStackTrace();
        } catch (Throwable t) {
        	// Any other throwable is printed too. It ends the annotation loop but lets the
        	// attribute be completed.
        	t.printStackTrace();
        }		
		
		// The icon id for this field comes from the IconRepository.
		int iconId = IconRepository.getInstance().repository.putIcon(theAttribute);

		theElement.setIconID(iconId);

		// Replaces the statute of 1 set earlier with the owner's statute.
		theElement.setStatute(dataAbstraction.getStatute());
		theElement.setScope(dataAbstraction);

		theElement.setType(getTypeOfVariable(theAttribute));

		// The attribute is added to the owner on every visit, including when it was found in the
		// repository.
		dataAbstraction.addAttribute(theElement);

		return theElement;

	}

	/**
	 * Gets the type of the resolved variable
	 * 
	 * @param theAttribute
	 *            variable
	 * @return variable type
	 */
	private Type getTypeOfVariable(IField theAttribute) {

		try {
			IType declaringType = theAttribute.getDeclaringType();
			// An enum constant takes its enum as its type. That type is registered under the
			// enum's handle identifier as a new Class named after the enum.
			if (declaringType.isEnum() && theAttribute.isEnumConstant()) {
				Type addType = DefaultModelRepository.getModelRepository().addType(declaringType.getHandleIdentifier(),
						new com.allenex.memoria.core.Class(declaringType.getElementName()));
				return addType;
			}
		} catch (JavaModelException e1) {
			ParseLogger.getParseLogger().log(getClass().getName(), e1);
			// On a model error the placeholder type under _unknown_ is returned.
			return DefaultModelRepository.getModelRepository().addType("_unknown_", com.allenex.memoria.core.Class.getUnknownClass());
		}

		// For other fields, the declaration fragment is looked up in the AST, since the fragment
		// carries the resolved type binding.
		FieldDeclarationVisitor fieldDeclarationVisitor = new FieldDeclarationVisitor(theAttribute);
		compilationUnit.accept(fieldDeclarationVisitor);

		VariableDeclarationFragment searchedField = fieldDeclarationVisitor.getSearchedField();
		if (searchedField != null) {
            // An unresolvable binding, a missing fragment or a missing type binding each fall back
            // to the _unknown_ placeholder.
            if(searchedField.resolveBinding()==null) {
    			return DefaultModelRepository.getModelRepository().addType("_unknown_",com.allenex.memoria.core.Class.getUnknownClass());
            }
			ITypeBinding iTypeBinding = searchedField.resolveBinding().getType();
			if (iTypeBinding != null)
				return TypeExtractor.getTypeFromBinding(iTypeBinding);
		}
		return DefaultModelRepository.getModelRepository().addType("_unknown_", com.allenex.memoria.core.Class.getUnknownClass());
	}	

	/**
	 * Creates an attribute struct for a field and registers it in the repository.
	 * @param ref field
	 * @return created attribute struct
	 */
	private Attribute createAttribute(IField ref) {
        // Named by the field's simple name and registered under its handle identifier, which is
        // the key handleField looks up first.
        Attribute modelAttribute = new Attribute(ref.getElementName());
        DefaultModelRepository.getModelRepository().addAttribute(ref.getHandleIdentifier(), modelAttribute);
        return modelAttribute;
	}


	/**
	 * Must be called before visit whenever the owner changes, because it resets the shared state.
	 */
	public static AttributeVisitor instance(DataAbstraction dataAbstraction, CompilationUnit compilationUnit2, Map<ASTNode, List<Comment>> map) {
		if (instance == null) {
			instance = new AttributeVisitor();
		}
		initialize(dataAbstraction, compilationUnit2, map);
		return instance;
	}

	private static void initialize(DataAbstraction dataAbstraction, CompilationUnit compilationUnit2, Map<ASTNode, List<Comment>> map) {
		instance.dataAbstraction = dataAbstraction;
		instance.compilationUnit = compilationUnit2;
		instance.map = map;
	}
}
