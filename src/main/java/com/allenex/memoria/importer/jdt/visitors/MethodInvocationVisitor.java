/*
 * Walks the AST of one method declaration and records each call it makes, collecting the source
 * locations of the calls per called method. A caller runs process with the declaration and its
 * enclosing model element. visit(MethodDeclaration) then lets the walk enter only that
 * declaration. The invocation visitors sort each call's receiver (none, this or super, local
 * variable, field, result of another call, unknown) into a Location whose file comes from the
 * enclosing element. Resolved calls go into the IMethod-keyed map. Unresolved ones go through code
 * assist or into the map of the repository's unknown methods. process never clears either map, so
 * results build up on one instance until read through the two getters.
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

import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.ClassInstanceCreation;
import org.eclipse.jdt.core.dom.ConstructorInvocation;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.IBinding;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.IVariableBinding;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.core.dom.SuperConstructorInvocation;
import org.eclipse.jdt.core.dom.SuperMethodInvocation;
import org.eclipse.jdt.core.dom.ThisExpression;

public class MethodInvocationVisitor extends ASTVisitor {

  /**
   * The hash keys of the collection Map correspond to the IMethod that is
   * called, the Values in the Map are the locations of the calls, in the order of the first call
   * so that a model is built the same way on every run.
   */
  private Map<IMethod, List<Location>> collectionOfCalledMethods = new LinkedHashMap<IMethod, List<Location>>();

  /**
   * Holds calls that could not be resolved while code assist was off, keyed by the repository's
   * unknown Method for the call's name. It keeps insertion order like the map above and is filled
   * only through getCall.
   */
  private Map<Method, List<Location>> collectionOfCalledUnknownMethods = new LinkedHashMap<Method, List<Location>>();

  /**
   * The declaration whose body is walked. process sets it, and visit(MethodDeclaration) compares
   * against it by identity.
   */
  private ASTNode theMethod;

  /**
   * Gives the file for every Location built here. process must set it before any visit, or the
   * create*Location helpers throw a NullPointerException on the null reference.
   */
  private IEntityWithLocation enclosingElement;

  /**
   * Maps a local variable's declaration id (IVariableBinding.getVariableId) to its model Variable.
   * An id that is absent gives a null receiver in the location.
   */
  private final HashMap<Integer, Variable> localToMethod;

  private final ICompilationUnit iCompilationUnit;

  public MethodInvocationVisitor(ICompilationUnit iCompilationUnit, HashMap<Integer, Variable> localToMethod) {
    this.iCompilationUnit = iCompilationUnit;
    this.localToMethod = localToMethod;
  }

  /**
   * Adds a method to the collection of called methods.
   * 
   * @param iMethodBinding
   * @param position
   */
  private void addCalledMethod(IMethodBinding iMethodBinding, Location position) {
    // A binding with no Java model element yields null, and addToCollection then drops the call.
    IJavaElement javaElement = iMethodBinding.getJavaElement();
    addToCollection(position, javaElement);
  }

  /**
   * The element must be an IMethod for the cast at the put. A null element records nothing.
   */
  private void addToCollection(Location position, IJavaElement javaElement) {
    if (javaElement != null) {
      List<Location> list = collectionOfCalledMethods.get(javaElement);

      // The first call of a method creates its list. Putting the same list back for a key already
      // present keeps that key's place in the LinkedHashMap, so keys stay ordered by first call.
      if (list == null) {
        list = new ArrayList<Location>();
      }
      list.add(position);

      collectionOfCalledMethods.put((IMethod) javaElement, list);
    }
  }

  /**
   * Only return true for the method we want to parse.
   */
  @Override
  public boolean visit(MethodDeclaration method) {
    // Returning false for every other declaration also keeps the walk out of methods of anonymous
    // or local classes inside the target, so their calls are not counted for it.
    if (method == theMethod) {
      return true;
    }
    return false;
  }

  @Override
  public boolean visit(MethodInvocation invocation) {

    // Binding is null if no class is associated, so try to use the JDT codeAssist.
    if (invocation.resolveMethodBinding() == null) {
      try {
        // codeSelect with length 0 at the offset just past the name asks JDT which element the
        // name refers to. For a name starting at 120 with length 5, the offset is 125. The call is
        // recorded only when exactly one element comes back.
        if (SystemVisitor.useJavaCodeAssist) {
          IJavaElement[] elements = iCompilationUnit.codeSelect(invocation.getName().getStartPosition()
              + invocation.getName().getLength(), 0);
          if (elements.length == 1) {
            addToCollection(createNoReceiverLocation(invocation.getName().getStartPosition(), invocation.getName()
                .getStartPosition()
                + invocation.getName().getLength()), elements[0]);
          }
        } else {
          // Determine the unknown method on the base of syntactic information
          DefaultModelRepository modelRepository = DefaultModelRepository.getModelRepository();
          // Without code assist the call is matched by its simple name alone. Calls are therefore
          // grouped under whatever Method the repository returns for that identifier.
          Method unknownFunction = modelRepository.getUnknownMethod(invocation.getName().getIdentifier());
          unknownFunction.setStatute(3);
          // getCall returns the live list stored in the map, so adding to it records the call.
          List<Location> addCall = getCall(unknownFunction);
          Location location = createNoReceiverLocation(invocation.getName().getStartPosition(), invocation.getName().getStartPosition()
              + invocation.getName().getLength());
          addCall.add(location);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Returning true still visits the arguments, so calls nested inside them are recorded too.
      return true;
    }

    // getMethodDeclaration turns a call on a parameterized type, such as add on List<String>, into
    // the generic declaration. All uses of one method therefore share one key.
    IMethodBinding methodDeclaration = invocation.resolveMethodBinding().getMethodDeclaration();

    if (methodDeclaration == null) {
      return true;
    }

    IJavaElement calledJavaElement = methodDeclaration.getJavaElement();

    if (calledJavaElement == null) {
      return true;
    }
    String handleIdentifier = calledJavaElement.getHandleIdentifier();

    // This registers the called method under its handle the first time it is seen. Methods found
    // in class files also go to the shared unknown class. It must run before the receiver
    // locations are built, since createVariableOrMethodReceiverLocation looks the method up by
    // this handle.
    if (DefaultModelRepository.getModelRepository().findMethod(handleIdentifier) == null) {
      Method addMethod = DefaultModelRepository.getModelRepository().addMethod(handleIdentifier,
          new Method(methodDeclaration.getName()));
      if (calledJavaElement.getAncestor(IJavaElement.CLASS_FILE) != null) {
        // Add binary method to unknown class
        com.allenex.memoria.core.Class.getUnknownClass().addMethod(addMethod);
      }
    }

    // The receiver may be a variable, a field, a 'this' expression, a method call...
    // If a simplename, get the binding. If the binding (IVariableBinding) is a field,
    // the receiver is an attribute, otherwise (unless an enum constant) it is a variable.
    Expression expression = invocation.getExpression();
    // A SimpleName that names a type, as in a static call, has no variable binding. It falls
    // through to the unknown-receiver case at the end.
    if (expression instanceof SimpleName) {
      SimpleName node = (SimpleName) expression;
      IBinding binding = node.resolveBinding();
      if (binding != null && binding instanceof IVariableBinding) {
        IVariableBinding iVariableBinding = (IVariableBinding) node.resolveBinding();
        IVariableBinding variableDeclarationBinding = null;
        // A local variable or parameter. Its declaration's id indexes the map handed to the
        // constructor.
        if (!iVariableBinding.isField() && !iVariableBinding.isEnumConstant()) {
          variableDeclarationBinding = iVariableBinding.getVariableDeclaration();
          int variableId = variableDeclarationBinding.getVariableId();
          Variable accessedVar = localToMethod.get(variableId);
          addCalledMethod(methodDeclaration, createVariableOrMethodReceiverLocation(invocation.getName().getStartPosition(), invocation
              .getName()
              .getStartPosition()
              + invocation.getName().getLength(), accessedVar, handleIdentifier));
          return true;
        } else if (iVariableBinding.isField()) {
          variableDeclarationBinding = iVariableBinding.getVariableDeclaration();
          // JDT gives no declaring class for the length field of an array, so such a receiver ends
          // up as unknown.
          if (variableDeclarationBinding.getDeclaringClass() != null) {
            IJavaElement javaElement = variableDeclarationBinding.getJavaElement();

            // The attribute is found by the field's handle, or created and registered on first
            // sight.
            Attribute accessedVar = DefaultModelRepository.getModelRepository().findAttribute(
                javaElement.getHandleIdentifier());
            if (accessedVar == null) {
              accessedVar = DefaultModelRepository.getModelRepository().addAttribute(javaElement.getHandleIdentifier(),
                  new Attribute(javaElement.getElementName()));
            }
            addCalledMethod(methodDeclaration, createVariableOrMethodReceiverLocation(invocation.getName().getStartPosition(),
                invocation.getName().getStartPosition() + invocation.getName().getLength(), accessedVar, handleIdentifier));
            return true;
          }
        }
      }
    } else if (expression instanceof ThisExpression) {
      // An explicit this.foo() receiver.
      addCalledMethod(methodDeclaration, createThisSuperReceiverLocation(invocation.getName().getStartPosition(), invocation.getName()
          .getStartPosition() + invocation.getName().getLength()));
      return true;
    } else if (expression == null) {
      // An unqualified call such as foo().
      addCalledMethod(methodDeclaration, createNoReceiverLocation(invocation.getName().getStartPosition(), invocation.getName()
          .getStartPosition() + invocation.getName().getLength()));
      return true;
    } else if (expression instanceof MethodInvocation) {
      // In a chained call like a().b(), the receiver of b is the model Method of a, found or
      // created by a's handle.
      MethodInvocation methodInvocation = (MethodInvocation) expression;
      IBinding resolveBinding = methodInvocation.getName().resolveBinding();
      if (resolveBinding != null) {
        IJavaElement javaElement = resolveBinding.getJavaElement();
        Method foundMethod = DefaultModelRepository.getModelRepository().findMethod(javaElement.getHandleIdentifier());
        if (foundMethod == null) {
          foundMethod = DefaultModelRepository.getModelRepository().addMethod(javaElement.getHandleIdentifier(),
              new Method(javaElement.getElementName()));
        }
        addCalledMethod(methodDeclaration, createVariableOrMethodReceiverLocation(invocation.getName().getStartPosition(), invocation
            .getName()
            .getStartPosition()
            + invocation.getName().getLength(), foundMethod, handleIdentifier));
        return true;
      }
    }

    // Any other receiver ends here: field access, qualified name, cast, array element,
    // parenthesised expression, or a SimpleName or call whose binding did not resolve.
    addCalledMethod(methodDeclaration, createUnknownReceiverLocation(invocation.getName().getStartPosition(), invocation.getName()
        .getStartPosition()
        + invocation.getName().getLength()));

    return true;

  }

  /**
   * Creates the list for a method on its first call. Every later call gets the same stored list
   * back, so the caller can add to it directly.
   */
  private List<Location> getCall(Method unknownFunction) {
    if (collectionOfCalledUnknownMethods.containsKey(unknownFunction)) {
      return collectionOfCalledUnknownMethods.get(unknownFunction);
    }
    ArrayList<Location> arrayList = new ArrayList<Location>();
    collectionOfCalledUnknownMethods.put(unknownFunction, arrayList);
    return arrayList;
  }

  public Map<Method, List<Location>> getCollectionOfCalledUnknownMethods() {
    return collectionOfCalledUnknownMethods;
  }

  /**
   * Besides the receiver, the location holds the called Method, read from the repository by
   * hanString. This relies on the method having been registered in visit(MethodInvocation) first.
   */
  private Location createVariableOrMethodReceiverLocation(int start, int stop, NamedModelElement receiver, String hanString) {

    Method findMethod = DefaultModelRepository.getModelRepository().findMethod(hanString);
    Location location = new LocationWithReceiver(enclosingElement.getLocation().getFile(), receiver, findMethod);
    location.setStartChar(start);
    location.setEndChar(stop);

    return location;

  }

  /**
   * start and stop are character offsets in the file, and stop is start plus length. A name at 40
   * with length 3 gives 40 to 43.
   */
  private Location createNoReceiverLocation(int start, int stop) {
    Location location = new Location(enclosingElement.getLocation().getFile(), Location.Kind.NO_RECEIVER);
    location.setStartChar(start);
    location.setEndChar(stop);
    return location;
  }

  private Location createUnknownReceiverLocation(int start, int stop) {
    Location location = new Location(enclosingElement.getLocation().getFile(), Location.Kind.UNKNOWN_RECEIVER);
    location.setStartChar(start);
    location.setEndChar(stop);
    return location;
  }


  private Location createThisSuperReceiverLocation(int start, int stop) {
    Location location = new Location(enclosingElement.getLocation().getFile(), Location.Kind.THIS_SUPER_RECEIVER);
    location.setStartChar(start);
    location.setEndChar(stop);
    return location;
  }


  @Override
  public boolean visit(SuperMethodInvocation invocation) {

    // super.foo() calls are always tagged as this/super receivers. Unresolved ones are skipped,
    // with no unknown-method fallback.
    if (invocation.resolveMethodBinding() == null) {
      return true;
    }

    if (invocation.resolveMethodBinding().getMethodDeclaration() == null) {
      return true;
    }

    addCalledMethod(invocation.resolveMethodBinding().getMethodDeclaration(), createThisSuperReceiverLocation(invocation.getName()
        .getStartPosition(), invocation.getName().getStartPosition() + invocation.getName().getLength()));
    return true;
  }

  @Override
  public boolean visit(ConstructorInvocation invocation) {
    if (invocation.resolveConstructorBinding() == null) {
      return true;
    }
    // For this(...), the span covers the whole statement rather than just a name, and the call is
    // tagged as a this/super receiver.
    if (invocation.resolveConstructorBinding().getJavaElement() != null) {
      addCalledMethod(invocation.resolveConstructorBinding(), createThisSuperReceiverLocation(invocation.getStartPosition(), invocation
          .getStartPosition()
          + invocation.getLength()));

    }
    return true;
  }

  @Override
  public boolean visit(SuperConstructorInvocation invocation) {
    if (invocation.resolveConstructorBinding() == null) {
      return true;
    }
    // super(...) is handled like this(...), with the whole statement as the span.
    if (invocation.resolveConstructorBinding().getJavaElement() != null) {
      addCalledMethod(invocation.resolveConstructorBinding(), createThisSuperReceiverLocation(invocation.getStartPosition(), invocation
          .getStartPosition()
          + invocation.getLength()));

    }
    return true;
  }

  @Override
  public boolean visit(ClassInstanceCreation invocation) {
    if (invocation.resolveConstructorBinding() == null) {
      return true;
    }
    if (invocation.resolveConstructorBinding().getJavaElement() != null) {
      // For new T(...), the span covers the type name, and the call counts as having no receiver.
      addCalledMethod(invocation.resolveConstructorBinding(), createNoReceiverLocation(invocation.getType().getStartPosition(), invocation
          .getType()
          .getStartPosition()
          + invocation.getType().getLength()));

    }
    return true;
  }

  /**
   * accept visits the declaration itself first. It matches theMethod, so the walk goes in. Both
   * fields must be set before that call.
   */
  public void process(ASTNode methodDeclaration, IEntityWithLocation enclosingElement) {
    theMethod = methodDeclaration;
    this.enclosingElement = enclosingElement;
    methodDeclaration.accept(this);
  }

  public Map<IMethod, List<Location>> getCalledMethods() {
    return collectionOfCalledMethods;
  }

}
