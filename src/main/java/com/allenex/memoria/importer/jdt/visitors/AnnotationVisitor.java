/*
 * Turns each annotation type declared in a source file into an annotation model entry and then
 * imports its members. instance reuses one shared visitor and rebinds the file, compilation unit
 * and comment map; visit is called after that. For a type element, handleStructure registers the
 * annotation in the model repository under the type's handle identifier, records its source range
 * and attaches it to the file. An AnnotationPropertyVisitor bound to the new annotation then
 * visits each method of the type, so each member becomes a property of that annotation.
 */
package com.allenex.memoria.importer.jdt.visitors;

import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.memoria.core.Annotation;
import com.allenex.memoria.core.File;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.importer.jdt.ParseLogger;

import java.util.List;
import java.util.Map;

import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.ISourceRange;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.Comment;
import org.eclipse.jdt.core.dom.CompilationUnit;

/**
 * Visitor which handles annotations
 *
 */
public class AnnotationVisitor implements IVisitor {
	
	/**
	 * Shared singleton whose fields are replaced by every call to instance.
	 */
	private static AnnotationVisitor instance;
	
	/**
	 * File that receives each annotation and supplies the file for its location.
	 */
	private File theFile;
	
	private CompilationUnit compilationUnit;
	
	private Map<ASTNode, List<Comment>> map;
	
	private AnnotationVisitor() {
	}
	
	@Override
	public void visit(IJavaElement javaElement) {
		try {
			if(javaElement.getElementType()==IJavaElement.TYPE) {
				IType type = (IType) javaElement;
				
				com.allenex.memoria.core.Annotation handledStructure = handleStructure(type);
				try {
					// Binds the property visitor to this annotation before any member is visited,
					// because the property visitor reads the annotation from its shared state.
					AnnotationPropertyVisitor annotationVisitor = AnnotationPropertyVisitor.instance(handledStructure, compilationUnit, map);
					for(IMethod aMethod: type.getMethods()) {
						annotationVisitor.visit(aMethod);
					}
					
				} catch (JavaModelException e) {
					// If the members cannot be listed, the annotation stays registered with no
					// properties.
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates an annotation struct and inserts it into the repository
	 * @param theType type of annotation
	 * @return created annotation struct
	 */
	private com.allenex.memoria.core.Annotation handleStructure(IType theType) {

        // The repository entry is keyed by the type's handle identifier, and the returned value is
        // cast to Annotation.
        com.allenex.memoria.core.Annotation dataAbstraction2 = (Annotation) DefaultModelRepository.getModelRepository().addAnnotation(theType.getHandleIdentifier(),theType.getElementName());
        dataAbstraction2.setStatute(1);

        try {
            Location location = new Location(theFile);
            ISourceRange sourceRange = theType.getSourceRange();
            // Example: a type at offset 40 with length 300 gets start 40 and end 340.
            location.setEndChar(sourceRange.getOffset()+sourceRange.getLength());
            location.setStartChar(sourceRange.getOffset());
            dataAbstraction2.setLocation(location);
        } catch (JavaModelException e) {
            // A missing source range is only logged; the annotation is still attached to the file.
            ParseLogger.getParseLogger().log(getClass().getName(),e);
        }        

       
		dataAbstraction2.setScope(theFile);
		dataAbstraction2.setFile(theFile);
		// Besides being scoped to the file, the annotation is added to the file's types.
		theFile.addType(dataAbstraction2);
		
        return dataAbstraction2;
	}

	public static AnnotationVisitor instance(File file, CompilationUnit compilationUnit2, Map<ASTNode, List<Comment>> map) {
		if (instance == null) {
			instance = new AnnotationVisitor();
		}
		initialize(file, compilationUnit2, map);
		return instance;
	}

	private static void initialize(File file, CompilationUnit compilationUnit2, Map<ASTNode, List<Comment>> map) {
		instance.theFile = file;
		instance.compilationUnit = compilationUnit2;
		instance.map = map;
	}

}
