/*
 * Walks a compilation unit's AST and models Java generics. Each use of a parameterized type, such
 * as List<String>, becomes a new TemplateInstance of a GenericClass looked up by the handle of the
 * generic declaration. A missing GenericClass is created along with one TemplateParameterType per
 * type parameter. Type arguments are recorded on the instance and, by position, on the matching
 * parameter. Bounds of a declared type parameter become ancestor and descendant links, but only
 * when that parameter was registered earlier by processParamType. Entry is proces, and exceptions
 * in either visit are printed while the walk goes on.
 */
package com.allenex.memoria.importer.jdt.visitors;

import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.ExplicitlyDefinedType;
import com.allenex.memoria.core.GenericClass;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.memoria.core.TemplateInstance;
import com.allenex.memoria.core.TemplateParameterType;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;

import java.util.List;

import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeParameter;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.ParameterizedType;
import org.eclipse.jdt.core.dom.SimpleType;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.jdt.core.dom.TypeParameter;

public class ParameterizedTypeVisitor extends ASTVisitor {

  @Override
  public boolean visit(ParameterizedType parameterizedType) {
    try {
      // Bounds of a type parameter are skipped here because visit(TypeParameter) processes them
      // itself. Otherwise they would yield a second instance.
      if (parameterizedType.getParent() instanceof TypeParameter) {
        return true;
      }
      processParamType(parameterizedType);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Returning true also visits nested arguments. Map<String, List<X>> therefore yields one
    // instance for Map and one for List.
    return true;
  }

  /**
   * Process parameterized type and create a template instance of its generic class.
   * 
   * @param parameterizedType
   * @return the created template instance, or null if the type cannot be resolved
   */
  private TemplateInstance processParamType(ParameterizedType parameterizedType) {
    // The raw part of the use, for example List in List<String>.
    Type type = parameterizedType.getType();
    if (type == null) {
      return null;
    }
    ITypeBinding resolveBinding = type.resolveBinding();
    if (resolveBinding == null) {
      return null;
    }
    // Turns the binding of List<String> into the declaration List, so all uses share one
    // GenericClass key.
    ITypeBinding typeDeclaration = resolveBinding.getTypeDeclaration();
    if (typeDeclaration == null) {
      return null;
    }
    IJavaElement javaElement = typeDeclaration.getJavaElement();
    if (javaElement == null) {
      return null;
    }
    ExplicitlyDefinedType existingType = DefaultModelRepository.getModelRepository().findType(javaElement.getHandleIdentifier());
    GenericClass genericClass;
    // A null lookup, or a type registered as some other kind, leads to a new GenericClass under
    // that handle, with its type parameters registered by their own handles.
    if (existingType instanceof GenericClass) {
      genericClass = (GenericClass) existingType;
    } else {
      genericClass = new GenericClass(javaElement.getElementName());
      genericClass.setStatute(2);
      DefaultModelRepository.getModelRepository().addType(javaElement.getHandleIdentifier(), genericClass);
      // For each type parameter of Generic Class
      try {
        ITypeParameter[] typeParameters = ((IType) javaElement).getTypeParameters();
        if (typeParameters.length > 0) {
          for (ITypeParameter iTypeParameter : typeParameters) {
            TemplateParameterType dependentType = new TemplateParameterType(iTypeParameter.getElementName());
            dependentType.setStatute(2);
            DefaultModelRepository.getModelRepository().addType(iTypeParameter.getHandleIdentifier(), dependentType);
            genericClass.addTemplateParameters(dependentType);

          }
        }
      } catch (JavaModelException e) {
        e.printStackTrace();
      }
    }
    // A new instance is made for every occurrence, so two uses of List<String> give two instances.
    TemplateInstance instance = new TemplateInstance(genericClass, javaElement.getElementName());
    instance.setEntityType(EntityTypeManager.getEntityTypeForName("entity"));
    genericClass.addTemplateInstance(instance);
    ITypeBinding[] typeArguments = resolveBinding.getTypeArguments();
    ModelElementList<TemplateParameterType> templateParameters = genericClass.getTemplateParameters();
    // For each type argument of Parameterized Type 
    for (int i = 0; i < typeArguments.length; i++) {
      try {
        ITypeBinding iTypeBinding = typeArguments[i];
        if (iTypeBinding != null) {
          IJavaElement typeArgumentElement = iTypeBinding.getJavaElement();
          if (typeArgumentElement instanceof IType) {
            Object typeEntry = DefaultModelRepository.getModelRepository().findType(typeArgumentElement.getHandleIdentifier());
            if (typeEntry == null) {
              // A type argument not yet in the repository is built through
              // TypeExtractor.createType.
              DataAbstraction createdClass = TypeExtractor.createType((IType) typeArgumentElement);
              createdClass.setStatute(2);
              typeEntry = createdClass;
            }
            instance.addTypeInstantiation((com.allenex.memoria.core.Type) typeEntry);
            // Extra arguments beyond the known parameters are kept only on the instance.
            if (templateParameters.size() > i) {
              ((TemplateParameterType) templateParameters.get(i)).addInstantiationType((com.allenex.memoria.core.Type) typeEntry);
            }
          }
        }
      } catch (NullPointerException npe) {
        System.out.println("NPE when getting javaelement for paratmeter type " + npe.getMessage());
      }
    }
    return instance;
  }

  /**
   * Entry point: runs this visitor over the whole unit.
   */
  public void proces(CompilationUnit types) {
    types.accept(this);
  }

  @Override
  public boolean visit(TypeParameter typeParameter) {
    try {
      ITypeBinding resolveBinding = typeParameter.resolveBinding();
      if (resolveBinding == null) {
        return true;
      }
      IJavaElement javaElement = resolveBinding.getJavaElement();
      if (!(javaElement instanceof ITypeParameter)) {
        return true;
      }
      ITypeParameter castType = (ITypeParameter) javaElement;
      // Only parameters already registered as TemplateParameterType are linked. That happens when
      // processParamType has earlier seen their generic type used with arguments. Otherwise the
      // bounds are ignored.
      ExplicitlyDefinedType type = DefaultModelRepository.getModelRepository().findType(javaElement.getHandleIdentifier());
      if (type == null) {
        return true;
      }
      if (!(type instanceof TemplateParameterType)) {
        return true;
      }
      TemplateParameterType result = (TemplateParameterType) type;

      // Each bound becomes an ancestor of the parameter, and the parameter becomes its descendant.
      // A parameterized bound yields a fresh TemplateInstance, while a simple bound yields the
      // registered type or a newly added Class.
      List typeBounds = typeParameter.typeBounds();
      for (Object object : typeBounds) {
        if (object instanceof ParameterizedType) {
          TemplateInstance processParamType = processParamType((ParameterizedType) object);  
          if (processParamType != null) {
            result.addAncestor(processParamType);
            processParamType.addDescendant(result);
          }
        }
        if (object instanceof SimpleType) {
          SimpleType simpleType = (SimpleType) object;
          ITypeBinding boundBinding = simpleType.resolveBinding();
          if (boundBinding != null) {
            IJavaElement boundElement = boundBinding.getJavaElement();
            if (boundElement instanceof IType) {
              IType boundType = (IType) boundElement;
              String handleIdentifier = boundType.getHandleIdentifier();
              Object existingType = DefaultModelRepository.getModelRepository().findType(handleIdentifier);
              if (existingType == null) {
                // The result of addType is used as the bound type, and the check below skips the
                // link if it is null or not a DataAbstraction.
                existingType = DefaultModelRepository.getModelRepository().addType(handleIdentifier,
                    new com.allenex.memoria.core.Class(boundType.getElementName()));
              }
              if (existingType != null && (existingType instanceof DataAbstraction)) {
                result.addAncestor((DataAbstraction) existingType);
                ((DataAbstraction) existingType).addDescendant(result);
              }
            }
          }
        }

      }
      // TypeBounds: Each entry should be a parameterizedType or simpleType
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }
}
