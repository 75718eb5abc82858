/*
 * Builds or updates the model type for a JDT type and then walks that type's members. visit turns
 * a type element into a DataAbstraction through handleType, visits nested types with that
 * abstraction as their scope, and passes the type's methods and fields to MethodVisitor and
 * AttributeVisitor. handleType reuses a repository entry found by handle identifier or creates
 * one. It copies kind and modifier flags, location, icon, annotations and supertypes onto that
 * entry and registers it in the current scope. One shared instance holds the file, scope,
 * compilation unit and comment map, so instance() must be called before visit; nested visits
 * overwrite the scope, and visit restores it afterwards.
 */
package com.allenex.memoria.importer.jdt.visitors;

import com.allenex.infusion.gui.icons.IconRepository;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.memoria.core.Annotation;
import com.allenex.memoria.core.AnnotationInstance;
import com.allenex.memoria.core.AnnotationProperty;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.ExplicitlyDefinedType;
import com.allenex.memoria.core.File;
import com.allenex.memoria.core.GenericClass;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.NameRange;
import com.allenex.memoria.core.TemplateParameterType;
import com.allenex.memoria.core.TypeContainer;
import com.allenex.memoria.importer.jdt.ParseLogger;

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
import org.eclipse.jdt.core.ITypeHierarchy;
import org.eclipse.jdt.core.ITypeParameter;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.Comment;
import org.eclipse.jdt.core.dom.CompilationUnit;

public class ClassVisitor implements IVisitor {
    /**
     * The single shared visitor; every instance() call returns it after resetting its four fields.
     */
    private static ClassVisitor instance;
    private File theFile;
    private TypeContainer theScope;
    private CompilationUnit compilationUnit;
    /**
     * Comments keyed by AST node, passed unchanged to the method and attribute visitors.
     */
    private Map<ASTNode, List<Comment>> map;

    private ClassVisitor() {
    }

    @Override
    public void visit(IJavaElement element) {
    	// Any exception is printed and swallowed here, so visit returns normally to its caller
    	// even when a type fails part way.
    	try{
	        // Only TYPE elements are handled; any other element kind is ignored.
	        if (element.getElementType() == IJavaElement.TYPE) {
	            IType type = (IType) element;
	            // handleType adds the type to theScope before its members are visited, so nested
	            // types can use it as their scope.
	            DataAbstraction handledStructure = handleType(type);
	
	            try {
	                IType[] types = type.getTypes();
	                // Each nested visit resets the shared instance's scope to handledStructure, so
	                // the current scope is saved here and restored once the nested types are done.
	                TypeContainer oldScope = theScope;
	                for (IType iType : types) {
	                    // Returns the same singleton, reinitialised with the current type as
	                    // scope; the file, unit and map stay the same.
	                    ClassVisitor classVisitor = ClassVisitor.instance(theFile, handledStructure, compilationUnit, map);
	                    classVisitor.visit(iType);
	                }
	                theScope = oldScope;
	                // Methods are visited before fields, and both are attached to
	                // handledStructure.
	                MethodVisitor methodVisitor = MethodVisitor.instance(handledStructure, compilationUnit, map);
	                for (IMethod iMethod : type.getMethods()) {
	                    methodVisitor.visit(iMethod);
	                }
	
	                AttributeVisitor attributeVisitor = AttributeVisitor.instance(handledStructure, compilationUnit, map);
	                for (IField iField : type.getFields()) {
	                    attributeVisitor.visit(iField);
	                }
	            } catch (JavaModelException e) {
	                e.printStackTrace();
	            }
	        }
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    private DataAbstraction handleType(IType type) {
        // A type already in the repository, for example one first met as a supertype, is reused by
        // handle identifier so it keeps one identity in the model.
        ExplicitlyDefinedType existingType = DefaultModelRepository.getModelRepository().findType(type.getHandleIdentifier());
        DataAbstraction dataAbstraction;
        // An existing entry that is not a DataAbstraction is not reused; TypeExtractor creates a
        // new one instead.
        if (existingType != null && existingType instanceof DataAbstraction) {
            dataAbstraction = (DataAbstraction) existingType;
        } else {
            dataAbstraction = TypeExtractor.createType(type);
        }
        try {
            ISourceRange nameRange = type.getNameRange();
            // Stored as start and end offsets, e.g. offset 40 and length 6 give 40 to 46.
            dataAbstraction.setNameRange(new NameRange(nameRange.getOffset(), nameRange.getOffset() + nameRange.getLength()));
        } catch (JavaModelException e) {
            e.printStackTrace();
        }

        // Type parameters are only recorded when the created or found abstraction is a
        // GenericClass.
        if (dataAbstraction instanceof GenericClass) {
            try {
                ITypeParameter[] typeParameters = type.getTypeParameters();

                if (typeParameters.length > 0) {
                    for (ITypeParameter iTypeParameter : typeParameters) {
                        configureTypeParameter(iTypeParameter);
                    }
                }
            } catch (JavaModelException e) {
                ParseLogger.getParseLogger().log(this.getClass().getName(), e);
            }
        }
        if (dataAbstraction instanceof com.allenex.memoria.core.Class) {
            com.allenex.memoria.core.Class theClass = (com.allenex.memoria.core.Class) dataAbstraction;
            try {
                if (type.isInterface()) {
                    // An interface is also marked abstract.
                    theClass.setInterface();
                    theClass.setAbstract();
                }
                if (type.isEnum()) {
                    theClass.setEnum();
                }
                if (type.isAnonymous()) {
                    theClass.setAnonymous();
                }

                if (type.isMember()) {
                    theClass.setInner();
                }

            } catch (JavaModelException e) {
                ParseLogger.getParseLogger().log(this.getClass().getName(), e);
            }


            try {
                // Each modifier is checked on its own. For access, private, package default,
                // public and protected are tested in that order, and a later match overwrites the
                // access mode set by an earlier one.
                if (Flags.isAbstract(type.getFlags())) {
                    theClass.setAbstract();
                }

                if (Flags.isStatic(type.getFlags())) {
                    theClass.setStatic();
                }

                if (Flags.isFinal(type.getFlags())) {
                    theClass.setFinal();
                }

                if (Flags.isPrivate(type.getFlags())) {
                    theClass.setAccessMode(4);
                }

                if (Flags.isPackageDefault(type.getFlags())) {
                    theClass.setAccessMode(3);
                }

                if (Flags.isPublic(type.getFlags())) {
                    theClass.setAccessMode(1);
                }

                if (Flags.isProtected(type.getFlags())) {
                    theClass.setAccessMode(2);
                }
            } catch (JavaModelException e) {
                ParseLogger.getParseLogger().log(this.getClass().getName(), e);
            }
        }

        // binary or read-only types come from outside the analysed sources
        if (type.isBinary() || type.isReadOnly()) {
            // External types get statute 2 and are listed in the unknown file; types from source
            // get statute 1.
            dataAbstraction.setStatute(2);
            File.getUnknownFile().addType(dataAbstraction);
        } else {
            dataAbstraction.setStatute(1);
        }

        try {
            Location location = new Location(theFile);
            ISourceRange sourceRange = type.getSourceRange();
            location.setEndChar(sourceRange.getOffset() + sourceRange.getLength());
            // The start becomes the smallest of the type, annotation and javadoc offsets. E.g.
            // type at 120 with length 300, an annotation at 100 and javadoc at 80 give start 80
            // and end 420.
            int offset = sourceRange.getOffset();

            IAnnotation[] annotations = type.getAnnotations();
            if (annotations.length > 0) {
                for (IAnnotation iAnnotation : annotations) {
                    ISourceRange annotationRange = iAnnotation.getSourceRange();
                    if (annotationRange.getOffset() < offset) {
                        offset = annotationRange.getOffset();
                    }
                }
            }
            ISourceRange javadocRange = type.getJavadocRange();
            if (javadocRange != null) {
                if (javadocRange.getOffset() < offset) {
                    offset = javadocRange.getOffset();
                }
            }
            location.setStartChar(offset);

            dataAbstraction.setLocation(location);
            // The icon repository assigns an icon ID for this type, and the abstraction stores it.
            int putIcon = IconRepository.getInstance().repository.putIcon(type);
            dataAbstraction.setIconID(putIcon);
        } catch (JavaModelException e) {
            ParseLogger.getParseLogger().log(this.getClass().getName(), e);
        }

        try {
            for (IAnnotation iAnnotation : type.getAnnotations()) {
                // The owning compilation unit is reconciled again for each annotation before
                // codeSelect is asked to resolve it.
                ICompilationUnit iCompilationUnit = (ICompilationUnit) type.getAncestor(IJavaElement.COMPILATION_UNIT);
                iCompilationUnit.reconcile(ICompilationUnit.NO_AST, false, null, null);
                // Offset plus one steps past the '@' onto the annotation's name; a zero length
                // selects the element at that single position.
                IJavaElement[] codeSelect = iCompilationUnit.codeSelect(iAnnotation.getSourceRange().getOffset() + 1, 0);

                // If resolution does not give exactly one element, the annotation is keyed by its
                // simple name. Its properties are then created standalone instead of being
                // registered on the annotation.
                if (codeSelect.length != 1) {
                    String elementName = iAnnotation.getElementName();
                    Annotation annotation = (Annotation) DefaultModelRepository.getModelRepository().addAnnotation(elementName, elementName);
                    annotation.setStatute(2);
                    AnnotationInstance annotationInstance = new AnnotationInstance(annotation);
                    for (IMemberValuePair iMemberValuePair : iAnnotation.getMemberValuePairs()) {
                        annotationInstance.addAnotationProperyValuePair(new AnnotationProperty(iMemberValuePair.getMemberName()), iMemberValuePair.getValue().toString());
                    }
                    annotationInstance.setAnnotatedElement(dataAbstraction);
                    dataAbstraction.addAnnotationInstance(annotationInstance);
                } else {
                    IJavaElement annotationDeclaration = codeSelect[0];
                    // If exactly one element is selected but it is not a type, no annotation
                    // instance is recorded.
                    if (annotationDeclaration instanceof IType) {
                        // Keyed by the declaration's handle identifier, so every use of the same
                        // annotation type maps to one entry; its properties are registered on it.
                        Annotation annotation = (Annotation) DefaultModelRepository.getModelRepository().addAnnotation(annotationDeclaration.getHandleIdentifier(), annotationDeclaration.getElementName());
                        annotation.setStatute(2);
                        AnnotationInstance annotationInstance = new AnnotationInstance(annotation);

                        for (IMemberValuePair iMemberValuePair : iAnnotation.getMemberValuePairs()) {
                            AnnotationProperty ap = annotation.addAnnotationProperty(iMemberValuePair.getMemberName());
                            annotationInstance.addAnotationProperyValuePair(ap, iMemberValuePair.getValue().toString());
                        }
                        annotationInstance.setAnnotatedElement(dataAbstraction);
                        dataAbstraction.addAnnotationInstance(annotationInstance);
                    }
                }
            }
        } catch (JavaModelException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }


        findSuperTypes(dataAbstraction, type);
        try {
            // An anonymous type is renamed to its type-qualified name; the cast assumes the
            // abstraction is a Class.
            if (type.isAnonymous())
                ((com.allenex.memoria.core.Class) dataAbstraction).setName(type.getTypeQualifiedName());
        } catch (JavaModelException e) {
            ParseLogger.getParseLogger().log(this.getClass().getName(), e);
        }

        dataAbstraction.setScope(theScope);
        dataAbstraction.setFile(theFile);

        // theScope comes from the last instance() call or from the restore in visit, and must not
        // be null here.
        theScope.addType(dataAbstraction);
        return dataAbstraction;
    }

    private TemplateParameterType configureTypeParameter(ITypeParameter iTypeParameter) {
        // A parameter already in the repository is reused by handle identifier; otherwise a new
        // one is made from its name. Both get statute 1.
        TemplateParameterType templateParameterType = (TemplateParameterType) DefaultModelRepository.getModelRepository().findType(iTypeParameter.getHandleIdentifier());

        if (templateParameterType == null)
            templateParameterType = new TemplateParameterType(iTypeParameter.getElementName());
        templateParameterType.setStatute(1);

        try {
            Location location = new Location(theFile);
            ISourceRange sourceRange = iTypeParameter.getSourceRange();
            location.setEndChar(sourceRange.getOffset() + sourceRange.getLength());
            location.setStartChar(sourceRange.getOffset());
            templateParameterType.setLocation(location);
        } catch (JavaModelException e) {
            ParseLogger.getParseLogger().log(this.getClass().getName(), e);
        }

        // The parameter's scope and container are the file, not the generic class that declares
        // it.
        templateParameterType.setScope(theFile);
        templateParameterType.setFile(theFile);
        theFile.addType(templateParameterType);
        return templateParameterType;
    }

    private void findSuperTypes(DataAbstraction dataAbstraction, IType javaElement) {
        try {
            // The hierarchy is built without a progress monitor; getSupertypes returns the type's
            // direct superclass and interfaces.
            ITypeHierarchy typeHierarchy = javaElement.newSupertypeHierarchy(null);
            IType[] types = typeHierarchy.getSupertypes(javaElement);

            for (IType type : types) {
                DataAbstraction superAbstraction = (DataAbstraction) DefaultModelRepository.getModelRepository().findType(type.getHandleIdentifier());
                if (superAbstraction == null) {
                    superAbstraction = TypeExtractor.createType(type);
                }

                // Only binary supertypes are marked with statute 2 and listed in the unknown file;
                // the read-only test used for the visited type is not applied here.
                if (type.isBinary()) {
                    superAbstraction.setStatute(2);
                    File.getUnknownFile().addType(superAbstraction);
                }
                // The link is stored both ways: ancestor on the subtype and descendant on the
                // supertype.
                dataAbstraction.addAncestor(superAbstraction);
                superAbstraction.addDescendant(dataAbstraction);
            }
        } catch (JavaModelException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the visitor lazily, then overwrites all four fields on every call, so the returned
     * visitor holds only the latest arguments.
     */
    public static ClassVisitor instance(File file, TypeContainer scope, CompilationUnit compilationUnit, Map<ASTNode, List<Comment>> map) {
        if (instance == null) {
            instance = new ClassVisitor();
        }
        initialize(file, scope, compilationUnit, map);
        return instance;
    }

    private static void initialize(File file, TypeContainer scope, CompilationUnit compilationUnit, Map<ASTNode, List<Comment>> map) {
        instance.theFile = file;
        instance.theScope = scope;
        instance.compilationUnit = compilationUnit;
        instance.map = map;
    }

}
