/*
 * Builds the model entry for each member of an annotation type and attaches it to the annotation
 * currently being imported. A caller first calls instance, which reuses one shared visitor and
 * rebinds its annotation, compilation unit and comment map, then passes Java elements to visit.
 * Only method elements are handled. For each member, handleProperty adds a property named after
 * it, gives it a source range in the annotation's file, copies the annotation's statute and scope,
 * and resolves its type by searching the compilation unit's AST for the matching member
 * declaration.
 */
package com.allenex.memoria.importer.jdt.visitors;

import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.memoria.core.Annotation;
import com.allenex.memoria.core.AnnotationProperty;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.Type;
import com.allenex.memoria.importer.jdt.ParseLogger;

import java.util.List;
import java.util.Map;

import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.ISourceRange;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.AnnotationTypeMemberDeclaration;
import org.eclipse.jdt.core.dom.Comment;
import org.eclipse.jdt.core.dom.CompilationUnit;

/**
 * Visitor which handles annotation properties. 
 *
 */
public class AnnotationPropertyVisitor implements IVisitor {
	
	/**
	 * Single shared visitor whose fields are overwritten on every call to instance, so a reference
	 * kept from an earlier call sees the newest annotation.
	 */
	private static AnnotationPropertyVisitor instance;
	
	/**
	 * Annotation that receives every property built by handleProperty until the next call to
	 * instance.
	 */
	private Annotation dataAbstraction;
	
	private CompilationUnit compilationUnit;
	
	private Map<ASTNode, List<Comment>> map;
	
	private AnnotationPropertyVisitor() {
	}
	
	@Override
	public void visit(IJavaElement javaElement) {
		try {
			// Elements other than methods are ignored.
			if(javaElement.getElementType()==IJavaElement.METHOD) {
				IMethod aMethod = (IMethod) javaElement;
				handleProperty(aMethod);
				
			}
		} catch (Exception e) {
			// A failure on one member is printed and swallowed, so the caller can go on with the
			// next member.
			e.printStackTrace();
		}
	}

	/**
	 * Creates a property struct and adds it to the current annotation
	 * @param aMethod method declaring the property
	 * @return created property struct
	 */
	private AnnotationProperty handleProperty(IMethod aMethod) {

        // The property is created through the annotation itself, which registers it there under
        // the member's simple name.
        AnnotationProperty anAnnotProperty = dataAbstraction.addAnnotationProperty(aMethod.getElementName());
        anAnnotProperty.setStatute(1);  
        try {
            // The file is taken from the annotation's own location, so this relies on the
            // annotation having a location already.
            Location location = new Location(dataAbstraction.getLocation().getFile());
            ISourceRange sourceRange = aMethod.getSourceRange();
            // The end is offset plus length: a member at offset 200 with length 18 spans
            // characters 200 to 218.
            location.setEndChar(sourceRange.getOffset()+sourceRange.getLength());
            location.setStartChar(sourceRange.getOffset());
            anAnnotProperty.setLocation(location);
        } catch (JavaModelException e) {
            // If the source range cannot be read, the error is logged and the property is kept
            // without a location.
            ParseLogger.getParseLogger().log(getClass().getName(),e);
       }
          		
        // Replaces the statute of 1 set above with the owning annotation's statute.
        anAnnotProperty.setStatute(dataAbstraction.getStatute());
        anAnnotProperty.setScope(dataAbstraction);
        
		// Walks the whole compilation unit once per member. When no declaration matches, the
		// property is left without a type.
		AnnotationTypeMemberDeclaration foundASTMethod = findASTMethod(aMethod);
		if (foundASTMethod != null) anAnnotProperty.setType(getReturnType(foundASTMethod));
		
        return anAnnotProperty;
	}
	
	/**
	 * Finds the annotation type member declaration in the AST
	 * @param theMethod method to search for
	 * @return matching declaration, or null if none was found
	 */
	private AnnotationTypeMemberDeclaration findASTMethod(IMethod theMethod) {
		AnnotationTypeMemberVisitor methodDeclarationVisitor = new AnnotationTypeMemberVisitor(theMethod);
		methodDeclarationVisitor.proces(compilationUnit);
		return methodDeclarationVisitor.getTheMethod();
	}


	/**
	 * Gets return type of a method
	 * @param method method declaration
	 * @return return type 
	 */
	private Type getReturnType(AnnotationTypeMemberDeclaration method) {
		org.eclipse.jdt.core.dom.Type returnType = method.getType();
		if(returnType!=null) {
			// Building the model type from the resolved binding is left to TypeExtractor.
			return TypeExtractor.getTypeFromBinding(returnType.resolveBinding());
		}
		// Falls back to the shared placeholder type registered under the key _unknown_.
		return DefaultModelRepository.getModelRepository().addType("_unknown_", com.allenex.memoria.core.Class.getUnknownClass());
	}
	/**
	 * Must be called before visit whenever the annotation changes, because it resets the shared
	 * state.
	 */
	public static AnnotationPropertyVisitor instance(Annotation dataAbstraction, CompilationUnit compilationUnit, Map<ASTNode, List<Comment>> map) {
		if(instance==null) {
			instance = new AnnotationPropertyVisitor();
		}
		initialize(dataAbstraction, compilationUnit, map);
		return instance;
	}
	
	private static void initialize(Annotation dataAbstraction, CompilationUnit compilationUnit, Map<ASTNode, List<Comment>> map) {
		instance.dataAbstraction = dataAbstraction;
		instance.compilationUnit = compilationUnit;
		instance.map = map;
	}
	

}
