/*
 * Writes a code model to MSE text as FAMIX 3.0 entities, with one visit method per model element
 * kind. Each visitor writes one parenthesised entity block through the inherited
 * printEntityHeader, printRef, printProperty and printEntityFooter helpers, all writing to the
 * shared stream os. Most visitors first skip an element whose ID isDuplicated reports. Some
 * visitors call others so that referenced entities get written too: superclasses, exception
 * classes and annotation types. Generated entities such as file anchors, inheritances and
 * exceptions take their IDs from the shared counter field, and printHeader and printFooter must
 * bracket all visits because they open and close the outer list.
 */
package com.allenex.infusion.util;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Annotation;
import com.allenex.memoria.core.AnnotationInstance;
import com.allenex.memoria.core.AnnotationProperty;
import com.allenex.memoria.core.AnnotationPropertyValuePair;
import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.Body;
import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.ExplicitlyDefinedType;
import com.allenex.memoria.core.File;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.FunctionBody;
import com.allenex.memoria.core.GenericClass;
import com.allenex.memoria.core.GlobalFunction;
import com.allenex.memoria.core.GlobalVariable;
import com.allenex.memoria.core.LocalVariable;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.LocationWithReceiver;
import com.allenex.memoria.core.Method;
import com.allenex.memoria.core.ModelElement;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.memoria.core.Module;
import com.allenex.memoria.core.NamedModelElement;
import com.allenex.memoria.core.Namespace;
import com.allenex.memoria.core.Parameter;
import com.allenex.memoria.core.Primitive;
import com.allenex.memoria.core.Subsystem;
import com.allenex.memoria.core.TemplateInstance;
import com.allenex.memoria.core.TemplateParameterType;
import com.allenex.memoria.core.Type;
import com.allenex.memoria.core.TypedefDecorator;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.metamodel.MetaModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Specialises MSEExporter for FAMIX 3.0 and relies on its inherited state: the output stream os,
 * the model system, the ID counter, classMap and the per-kind tally counters.
 */
public class FAMIX30MSEExporter extends MSEExporter {

  /**
   * Hands the model to the superclass; no state of its own is set up.
   */
  public FAMIX30MSEExporter(com.allenex.memoria.core.System sys) {
    super(sys);
  }

  /**
   * Subsystems produce no entity.
   */
  public void visitSubsystem(Subsystem s) {
  }

  public void visitNamespace(Namespace namespace) {
    // The duplicate check comes first, so a namespace reached twice writes nothing the second
    // time.
    if (isDuplicated(namespace.getElementID())) {
      return;
    }

    // Dots become "::" and only the part after the last "/" is kept, e.g. "src/main/com.acme.util"
    // becomes "src/main/com::acme::util" and then "com::acme::util"; with no "/", lastIndexOf
    // gives -1 and the whole name is kept.
    String name = namespace.getName().replaceAll("\\Q.\\E", "::");
    int lastIndexOf = name.lastIndexOf("/");
    name = name.substring(lastIndexOf + 1);
    // A Java package is written both as Namespace and as Package; only the Package is counted.
    printEntityHeader("FAMIX.Namespace", namespace.getElementID());
    // parentScope is written only when the parent is not the unknown-namespace marker; the equals
    // call means getParentNamespace must not return null.
    if (!namespace.getParentNamespace().equals(Namespace.getUnknownNamespace())) {
      printRef("parentScope", namespace.getParentNamespace().getElementID());
    }
    printProperty("name", name);
    printEntityFooter();
  }

  public void visitPackage(com.allenex.memoria.core.Package pack) {
    if (isDuplicated(pack.getElementID())) {
      return;
    }

    // Unlike namespaces, package names only get their dots replaced, with no "/" stripping;
    // packageCounter tallies the packages written.
    String packageName = pack.getName().replaceAll("\\Q.\\E", "::");
    packageCounter++;
    printEntityHeader("FAMIX.Package", pack.getElementID());
    printProperty("name", packageName);
    printEntityFooter();
  }

  /**
   * Files produce no entity of their own; their paths appear only in FileAnchor entities.
   */
  public void visitFile(File f) {
  }

  public void visitModule(Module m) {
    if (isDuplicated(m.getElementID())) {
      return;
    }

    moduleCounter++;
    printEntityHeader("FAMIX.Module", m.getElementID());
    // Requires the module's file and that file's package to be non-null, since both are
    // dereferenced without a check.
    printRef("parentPackage", m.getFile().getPackage().getElementID());
    printProperty("name", m.getName());

    // Metrics are written only for statute 1, the same condition under which printSimpleClassInfo
    // leaves out isStub.
    if (m.getStatute() == 1) {
      try {
        printProperty("CPFD", (Double) m.getProperty("CPFD").getValue());
        printProperty("NOF", (Double) m.getProperty("NOF").getValue());
        printProperty("NOGF", (Double) m.getProperty("NOGF").getValue());
        printProperty("NOGV", (Double) m.getProperty("NOGV").getValue());
        printProperty("TCC", (Double) m.getProperty("TCC").getValue());
        printProperty("WOC", (Double) m.getProperty("WOC").getValue());
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    printEntityFooter();
  }

  /**
   * Enums reach this method from visitClass, so this duplicate check is the only one they pass
   * through.
   */
  public void visitEnum(com.allenex.memoria.core.Class enumclass) {
    if (isDuplicated(enumclass.getElementID())) {
      return;
    }

    printEntityHeader("FAMIX.Enum", enumclass.getElementID());

    // For Java, the container is the enclosing type, the enclosing method, or the first namespace
    // whose package ID matches the enum file's package. If none of these applies, no container is
    // written. Other languages use the enum's namespace directly.
    if (MetaModel.instance().isJava()) {
      if (enumclass.getScope() instanceof ExplicitlyDefinedType) {
        printRef("container", ((ExplicitlyDefinedType) enumclass.getScope()).getElementID());
      } else if (enumclass.getScope() instanceof Method) {
        printRef("container", ((Function) enumclass.getScope()).getElementID());
      } else if (enumclass.getFile() != null && enumclass.getFile().getPackage() != null) {
        // otherwise, enum is contained by package = namespace
        for (Namespace namespace : system.getNamespaces()) {
          // A linear scan over all namespaces for each enum; the break keeps only the first match.
          if (namespace.getPackageID().equals(enumclass.getFile().getPackage().getElementID())) {
            printRef("container", namespace.getElementID());
            break;
          }
        }
      }
    } else {
      printRef("container", enumclass.getNamespace().getElementID());
    }

    printProperty("name", enumclass.getName());

    printEntityFooter();
  }

  /**
   * printSimpleClassInfo opens a FAMIX.TypeAlias entity and leaves it open, so aliasedType can
   * still be added before the footer closes it.
   */
  public void visitTypedefDecorator(TypedefDecorator td) {
    if (isDuplicated(td.getElementID())) {
      return;
    }

    printSimpleClassInfo(td, "TypeAlias");
    printRef("aliasedType", ((ModelElement) td.getDecoratedType()).getElementID());
    printEntityFooter();
  }

  public void visitClass(com.allenex.memoria.core.Class c) {
    // The enum test comes before the duplicate check because visitEnum does its own check.
    if (c.isEnum()) {
      visitEnum(c);
      return;
    }

    if (isDuplicated(c.getElementID())) {
      return;
    }

    // Annotation types are not written here; visitAnnotation writes them as FAMIX.AnnotationType.
    if (isAnnotation(c)) {
      return;
    }

    printSimpleClassInfo(c, "Class");
    printEntityFooter();
    // Inheritance entities are separate top-level entities, so they are written only after the
    // class block is closed.
    printClassInheritaince(c);
  }

  /**
   * Writes the class as ParameterizableClass, then its inheritance, then one ParameterType per
   * template parameter and one ParameterizedType per instance, each pointing back at this class's
   * ID.
   */
  public void visitGenericClass(GenericClass c) {

    if (isDuplicated(c.getElementID())) {
      return;
    }

    printSimpleClassInfo(c, "ParameterizableClass");
    printEntityFooter();
    printClassInheritaince(c);

    // Print template parameters
    ModelElementList<TemplateParameterType> tps = c.getTemplateParameters();
    if (tps != null) {
      printTemplateParameters(tps, c.getElementID());
    }

    // Print template parameterizations
    ModelElementList<TemplateInstance> tis = c.getTemplateInstances();
    if (tis != null) {
      printTemplateInstances(tis, c.getElementID());
    }

  }

  /**
   * Each parameter's block is closed before its own inheritance entities are written, and no
   * duplicate check is done for the parameters.
   */
  private void printTemplateParameters(ModelElementList<TemplateParameterType> tps,
      Long containerId) {

    for (TemplateParameterType templatePara : tps) {
      printEntityHeader("FAMIX.ParameterType", templatePara.getElementID());
      printProperty("name", templatePara.getName());
      printRef("container", containerId);
      printEntityFooter();
      printTemplateParameterInheritaince(templatePara);
    }

  }

  /**
   * Each instance goes through printTemplateInstance, which has its own duplicate guard.
   */
  private void printTemplateInstances(ModelElementList<TemplateInstance> tis,
      Long genericClassElementId) {
    for (TemplateInstance templateInstance : tis) {
      printTemplateInstance(genericClassElementId, templateInstance);
    }

  }

  /**
   * Also called from printTemplateParameterInheritaince. The duplicate check lets an instance
   * reached both ways be written once.
   */
  private void printTemplateInstance(Long genericClassElementId, TemplateInstance templateInstance) {
    if (isDuplicated(templateInstance.getElementID())) {
      return;
    }

    printEntityHeader("FAMIX.ParameterizedType", templateInstance.getElementID());
    printRef("parameterizableClass", genericClassElementId);

    // Only type arguments that are ModelElements become references; other Type kinds are dropped
    // from the arguments list.
    ModelElementList<Type> typeInstantiations = templateInstance.getTypeInstantiations();

    List<Object> typeParameters = new ArrayList<Object>();
    if (typeInstantiations != null) {
      for (Type type : typeInstantiations) {

        if (type instanceof ModelElement) {
          typeParameters.add(((ModelElement) type).getElementID());
        }
      }

      // A null instantiation list writes no arguments attribute, while an empty list writes
      // "\t(arguments)".
      printContainedElements("arguments", typeParameters);
    }

    printEntityFooter();
  }

  /**
   * Writes every element as a reference on one line, e.g. ["arguments", [5, 7]] gives
   * "\t(arguments (ref: 5) (ref: 7))". On an IOException the stack trace is printed and the rest
   * of the line is abandoned.
   */
  private void printContainedElements(final String attribute, List<Object> containedElements) {
    try {
      os.write("\t(" + attribute);
      for (Object long1 : containedElements) {
        os.write(" (ref: " + long1.toString() + ")");
      }
      os.write(")\n");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private void printClassInheritaince(com.allenex.memoria.core.Class c) {
    // The instanceof test is false only for null, so it skips null entries in the ancestor list.
    for (DataAbstraction superclass : c.getAncestorsList()) {
      if (!(superclass instanceof DataAbstraction)) {
        continue;
      }

      // Hint: superClassList may include TemplateInstance, GenericClass,
      // DataAbstractions,...; only classes and typedefs are visited
      printInheritance(c, superclass);

      if (superclass instanceof com.allenex.memoria.core.Class) {
        // Each superclass visited this way passes through visitClass's own enum, duplicate and
        // annotation checks like any other class.
        visitClass((com.allenex.memoria.core.Class) superclass);
      } else if (superclass instanceof TypedefDecorator) {
        visitTypedefDecorator((TypedefDecorator) superclass);
      }
    }
  }

  /**
   * Class ancestors get an inheritance whose superclass ID comes from findCorrectSuperClassID and
   * are then visited. TemplateInstance ancestors use their raw element ID and are written through
   * printTemplateInstance. Any other ancestor kind produces nothing.
   */
  private void printTemplateParameterInheritaince(TemplateParameterType c) {
    for (DataAbstraction superclass : c.getAncestorsList()) {
      if (!(superclass instanceof DataAbstraction)) {
        continue;
      }

      // Hint: superClassList may include TemplateInstance, GenericClass,
      // Class,...To print a family TemplateParameterType Inheritance
      // handle different cases
      if (superclass instanceof com.allenex.memoria.core.Class) {
        // Print inheritance from class
        printInheritance(c, superclass);
        visitClass((com.allenex.memoria.core.Class) superclass);

      } else if (superclass instanceof TemplateInstance) {
        // Print inheritance from a template instance
        printTemplateParameterTypeInheritance(c, superclass);
        // Print this template instance
        TemplateInstance templateInstance = (TemplateInstance) superclass;
        // Template instances use the instantiated template, so we need also print the instantiated
        // template
        GenericClass templateType = templateInstance.getTemplateType();
        // getTemplateType must be non-null here, because its ID becomes the parameterizableClass
        // reference.
        printTemplateInstance(templateType.getElementID(), templateInstance);
      }
    }
  }

  /**
   * Shared opening for Class, ParameterizableClass and TypeAlias entities. It counts the type,
   * records full name to ID in classMap, writes the header and common properties, and leaves the
   * entity open for the caller to close.
   */
  private void printSimpleClassInfo(ExplicitlyDefinedType c, String kind) {

    // The file and its package are dereferenced without a check, so every type reaching this
    // method needs both.
    com.allenex.memoria.core.Package parentPackage = c.getFile().getPackage();
    classCounter++;
    classMap.put(c.getFullName(), c.getElementID());

    Location loc = c.getLocation();
    if (loc != null) {
      // The anchor is a separate entity, so it is written and closed before the type's header
      // opens. It takes the current counter as its ID, the header refers to it, and counter then
      // advances. For example, counter 40 gives FileAnchor 40 and sourceAnchor (ref: 40), and the
      // next generated entity gets 41.
      printFileAnchor(counter, c.getElementID(), loc);
      printEntityHeader("FAMIX." + kind, c.getElementID());
      printRef("sourceAnchor", counter);
      counter++;
    } else {
      printEntityHeader("FAMIX." + kind, c.getElementID());
    }

    // Any statute other than 1 marks the type as a stub, and stubs later get no metrics.
    if (c.getStatute() != 1) {
      printProperty("isStub", true);
    }
    printRef("parentPackage", parentPackage.getElementID());

    // Container selection follows the same three-way Java rule as visitEnum.
    if (MetaModel.instance().isJava()) {
      // mapping of java nested classes
      if (c.getScope() instanceof ExplicitlyDefinedType) {
        printRef("container", ((ExplicitlyDefinedType) c.getScope()).getElementID());
      } else if (c.getScope() instanceof Method) {
        printRef("container", ((Function) c.getScope()).getElementID());
      } else if (c.getFile() != null && c.getFile().getPackage() != null) {
        // otherwise, class is contained by package = namespace
        for (Namespace namespace : system.getNamespaces()) {
          if (namespace.getPackageID().equals(c.getFile().getPackage().getElementID())) {
            printRef("container", namespace.getElementID());
            break;
          }
        }
      }
    } else {
      // Outside Java only Class instances get a namespace container, so typedef aliases are
      // written without one.
      if (c instanceof com.allenex.memoria.core.Class) {
        printRef("container", ((com.allenex.memoria.core.Class) c).getNamespace().getElementID());
      }
    }
    printProperty("name", c.getName());

    if (c instanceof com.allenex.memoria.core.Class) {
      // printPropertyWhenTrue writes nothing for false, so concrete classes and non-interfaces
      // carry neither flag.
      printPropertyWhenTrue("isAbstract", ((com.allenex.memoria.core.Class) c).isAbstract());
      printPropertyWhenTrue("isInterface", ((com.allenex.memoria.core.Class) c).isInterface());
    }

    try {
      if (c.getStatute() == 1) {
        printProperty("AMW", (Double) c.getProperty("AMW").getValue());
        printProperty("BOvR", (Double) c.getProperty("BOvR").getValue());
        printProperty("BUR", (Double) c.getProperty("BUR").getValue());
        printProperty("CPFD", (Double) c.getProperty("CPFD").getValue());
        printProperty("CW", (Double) c.getProperty("CW").getValue());
        printProperty("CBO", (Double) c.getProperty("CBO").getValue());
        printProperty("DIT", (Double) c.getProperty("DIT").getValue());
        printProperty("LCOM", (Double) c.getProperty("LCOM").getValue());
        printProperty("LCC", (Double) c.getProperty("LCC").getValue());
        printProperty("NOAM", (Double) c.getProperty("NOAM").getValue());
        printProperty("NOACCM", (Double) c.getProperty("NOACCM").getValue());
        printProperty("NAS", (Double) c.getProperty("NAS").getValue());
        printProperty("NOA", (Double) c.getProperty("NOA").getValue());
        printProperty("NOCHLD", (Double) c.getProperty("NOCHLD").getValue());
        printProperty("NOM", (Double) c.getProperty("NOM").getValue());
        printProperty("NOVRM", (Double) c.getProperty("NOVRM").getValue());
        printProperty("NOPRTA", (Double) c.getProperty("NOPRTA").getValue());
        printProperty("NOPRTM", (Double) c.getProperty("NOPRTM").getValue());
        printProperty("NOPUBA", (Double) c.getProperty("NOPUBA").getValue());
        printProperty("NOPUBM", (Double) c.getProperty("NOPUBM").getValue());
        printProperty("PNAS", (Double) c.getProperty("PNAS").getValue());
        printProperty("RFC", (Double) c.getProperty("RFC").getValue());
        printProperty("SPIDX", (Double) c.getProperty("SPIDX").getValue());
        printProperty("TCC", (Double) c.getProperty("TCC").getValue());
        printProperty("WOC", (Double) c.getProperty("WOC").getValue());
      }
    } catch (Throwable t) {
      System.out.println("exception at " + c.getFullName());
      t.printStackTrace();
    }

  }

  private void printComments(List<String> comment, long parentID) {
    // A null or empty list writes nothing.
    if (comment == null || comment.size() <= 0) {
      return;
    }

    Long id;
    for (String s : comment) {
      // The ID mirrors the parent's ID from the top of the long range: parentID 10 gives
      // 9223372036854775807 - 10 = 9223372036854775797.
      id = Long.MAX_VALUE - parentID;

      printEntityHeader("FAMIX.Comment", id);
      printRef("parentScope", parentID);
      printEntityFooter();

    }
  }

  private void printInheritance(DataAbstraction subclass, DataAbstraction superclass) {
    // The post-increment uses the current counter as this entity's ID and advances it for the next
    // generated entity.
    printEntityHeader("FAMIX.Inheritance", counter++);
    printRef("subclass", subclass.getElementID());
    // The superclass reference goes through findCorrectSuperClassID rather than the raw ID;
    // printTemplateParameterTypeInheritance below uses the raw ID instead.
    printRef("superclass", findCorrectSuperClassID(superclass));
    printEntityFooter();
  }

  private void printTemplateParameterTypeInheritance(DataAbstraction subclass,
      DataAbstraction superclass) {

    printEntityHeader("FAMIX.Inheritance", counter++);
    printRef("subclass", subclass.getElementID());
    printRef("superclass", superclass.getElementID());
    printEntityFooter();
  }

  public void visitPrimitive(Primitive p) {
    if (isDuplicated(p.getElementID())) {
      return;
    }

    // Primitive types are named by their full name, unlike classes, which use the simple name.
    printEntityHeader("FAMIX.PrimitiveType", p.getElementID());
    printProperty("name", p.getFullName());
    printEntityFooter();
  }

  public void visitMethod(Method m) {
    if (isDuplicated(m.getElementID())) {
      return;
    }

    // Only methods scoped in a Class are written. This runs after the duplicate check, so a
    // skipped method has already been checked as a duplicate.
    if (!(m.getScope() instanceof com.allenex.memoria.core.Class)) {
      return;
    }

    functionCounter++;

    // Same anchor-then-header ordering and counter handling as in printSimpleClassInfo.
    Location loc = m.getLocation();
    if (loc != null) {
      printFileAnchor(counter, m.getElementID(), loc);
      printEntityHeader("FAMIX.Method", m.getElementID());
      printRef("sourceAnchor", counter);
      counter++;
    } else {
      printEntityHeader("FAMIX.Method", m.getElementID());
    }

    printRef("parentType", ((DataAbstraction) m.getScope()).getElementID());
    // declaredType is left out when there is no return type.
    if (m.getReturnType() != null) {
      printRef("declaredType", ((NamedModelElement) m.getReturnType()).getElementID());
    }

    printProperty("name", m.getName());
    String fullName = m.getFullName();
    // The signature drops the qualifying prefix before the last dot that precedes "(". For
    // example, "pkg.Foo.bar(int, java.lang.String)" has prefix "pkg.Foo.bar" with its last dot at
    // 7, giving "bar(int, java.lang.String)" and then "bar(int, java::lang::String)". The full
    // name must contain "(", otherwise substring(0, -1) throws.
    int index = fullName.substring(0, fullName.indexOf("(")).lastIndexOf(".");
    printProperty("signature", fullName.substring(index + 1).replaceAll("\\Q.\\E", "::"));
    printPropertyWhenTrue("hasClassScope", m.isStatic());
    printPropertyWhenTrue("isPublic", m.isPublic());
    printPropertyWhenTrue("isProtected", m.isProtected());
    printPropertyWhenTrue("isPrivate", m.isPrivate());
    printPropertyWhenTrue("isPackage", m.isPackage());
    printPropertyWhenTrue("isFinal", m.isFinal());
    printPropertyWhenTrue("isVirtual", m.isVirtual());
    printPropertyWhenTrue("isAbstract", m.isAbstract());
    printPropertyWhenTrue("isConstructor", m.isConstructor());
    printPropertyWhenTrue("isPureAccessor", isAccessor(m));

    // Metrics are written only for methods with a body. A failure partway prints the method's full
    // name and keeps the metrics already written.
    if (m.getBody() != null) {

      m.getStatute();

      try {
        printProperty("ATFD", (Double) m.getProperty("ATFD").getValue());
        printProperty("ALD", (Double) m.getProperty("ALD").getValue());
        printProperty("CYCLO", (Double) m.getProperty("CYCLO").getValue());
        printProperty("DR", (Double) m.getProperty("DR").getValue());
        printProperty("ICDO", (Double) m.getProperty("ICDO").getValue());
        printProperty("ICIO", (Double) m.getProperty("ICIO").getValue());
        printProperty("LOC", (Double) m.getProperty("LOC").getValue());
        printProperty("LOCOMM", (Double) m.getProperty("LOCOMM").getValue());
        printProperty("LDA", (Double) m.getProperty("LDA").getValue());
        printProperty("MAXNESTING", (Double) m.getProperty("MAXNESTING").getValue());
        printProperty("NOAV", (Double) m.getProperty("NOAV").getValue());
        printProperty("NOOC", (Double) m.getProperty("NOOC").getValue());
        printProperty("NOPAR", (Double) m.getProperty("NOPAR").getValue());
        printProperty("OCDO", (Double) m.getProperty("OCDO").getValue());
        printProperty("OCIO", (Double) m.getProperty("OCIO").getValue());
      } catch (Throwable t) {
        System.out.println("exception at " + m.getFullName());
        t.printStackTrace();
      }
    }
    printEntityFooter();

    // Exception relations are separate entities, so they follow the method's footer; each one also
    // causes its exception class to be visited.
    printExceptions("FAMIX.DeclaredException", m.getElementID(), m.getExceptionList());
    printExceptions("FAMIX.CaughtException", m.getElementID(), m.getCatchedExceptionList());
    printExceptions("FAMIX.ThrownException", m.getElementID(), m.getThrowedExceptionList());
  }

  /**
   * Returns the source text of the whole file the location lies in, not only the located span.
   */
  private String getSourceCode(Location loc) {
    return ModelUtil.getSourceCode(loc.getFile());
  }

  private void printFileAnchor(Long id, Long entityId, Location loc) {
    printEntityHeader("FAMIX.FileAnchor", id);
    String fullName = loc.getFile().getFullName();
    // An absolute path loses its leading "/" and its first segment, e.g. "/proj/src/A.java"
    // becomes "proj/src/A.java" and then "/src/A.java". The path needs a second "/", otherwise
    // indexOf gives -1 and substring throws.
    if (fullName.startsWith("/")) {
      fullName = fullName.substring(1);
      fullName = fullName.substring(fullName.indexOf("/"));
    }
    printProperty("fileName", fullName);

    // Line and column properties are written only for a known file whose source text is available;
    // otherwise the anchor carries only fileName.
    if (!loc.getFile().equals(File.getUnknownFile())) {

      String sourceCode = getSourceCode(loc);
      int startChar = loc.getStartChar();
      int endChar = loc.getEndChar();
      int startline = 1;
      int endline = 1;
      int startcol = 0;
      int endcol = 0;
      int lastEnterChar = 0;
      if (sourceCode != null) {

        // A single pass over characters 0 to endChar-1, so endChar must not exceed the source
        // length. startline counts the newlines at or before startChar, endline counts all the
        // newlines scanned, and lastEnterChar ends at the last newline before endChar.
        for (int i = 0; i < endChar; i++) {

          if (sourceCode.charAt(i) == '\n') {

            if (i <= startChar) {
              startline++;
            }
            if (i <= endChar) {
              endline++;
            }

            lastEnterChar = i;

          }

          // startcol is measured from the last newline seen so far. If startChar is not below
          // endChar the loop never reaches it and startcol stays 0.
          if (i == startChar) {
            startcol = i - lastEnterChar;
          }
        }
        endcol = endChar - lastEnterChar;

        // Worked example: source "ab\ncd" with startChar 3 and endChar 5. The newline at 2 gives
        // startline 2 and endline 2, startcol 3-2=1 and endcol 5-2=3, and after the decrements
        // startColumn is 0 and endColumn is 2.
        if (endcol > 0) {
          endcol--;
        }

        if (startcol > 0) {
          startcol--;
        }

        printProperty("startLine", startline);
        printProperty("endLine", endline);
        printProperty("startColumn", startcol);
        printProperty("endColumn", endcol);

      }
    }
    printEntityFooter();
  }

  /**
   * Writes one relation entity per exception class under the given FAMIX kind, each with a fresh
   * counter ID, and then visits the class so it is written too.
   */
  private void printExceptions(String famixEntityName, Long elementID,
      ArrayList<com.allenex.memoria.core.Class> exceptionList) {

    for (com.allenex.memoria.core.Class exceptionClass : exceptionList) {
      // The instanceof test is false only for null, so null entries are skipped.
      if (!(exceptionClass instanceof com.allenex.memoria.core.Class)) {
        continue;
      }

      exceptionCounter++;
      printEntityHeader(famixEntityName, counter++);
      printRef("definingMethod", elementID);
      printRef("exceptionClass", findCorrectSuperClassID(exceptionClass));
      printEntityFooter();

      visitClass((com.allenex.memoria.core.Class) exceptionClass);
    }
  }

  /**
   * Unlike visitMethod there is no scope filter and no counter tally, and the return type is
   * dereferenced without a null check, so a global function must have one.
   */
  public void visitGlobalFunction(GlobalFunction f) {
    if (isDuplicated(f.getElementID())) {
      return;
    }

    Location loc = f.getLocation();
    if (loc != null) {
      printFileAnchor(counter, f.getElementID(), loc);
      printEntityHeader("FAMIX.Function", f.getElementID());
      printRef("sourceAnchor", counter);
      counter++;
    } else {
      printEntityHeader("FAMIX.Function", f.getElementID());
    }

    printProperty("name", f.getName());
    String fullName = f.getFullName();
    // Same signature derivation as visitMethod: the text before "(" is cut at its last dot and the
    // remaining dots become "::".
    int index = fullName.substring(0, fullName.indexOf("(")).lastIndexOf(".");
    printProperty("signature", fullName.substring(index + 1).replaceAll("\\Q.\\E", "::"));

    // The scope must be a ModelElement, and its ID is used as the owning module.
    printRef("parentModule", ((ModelElement) f.getScope()).getElementID());
    printRef("declaredType", ((NamedModelElement) f.getReturnType()).getElementID());
    printRef("parentScope", f.getNamespace().getElementID());

    // global functions are always exported as public
    printPropertyWhenTrue("isPublic", true);

    // The metric list matches visitMethod's plus OCIO_POLY. A failure prints the name and keeps
    // the metrics already written.
    if (f.getBody() != null) {
      f.getStatute();

      try {
        printProperty("ATFD", (Double) f.getProperty("ATFD").getValue());
        printProperty("ALD", (Double) f.getProperty("ALD").getValue());
        printProperty("CYCLO", (Double) f.getProperty("CYCLO").getValue());
        printProperty("DR", (Double) f.getProperty("DR").getValue());
        printProperty("ICDO", (Double) f.getProperty("ICDO").getValue());
        printProperty("ICIO", (Double) f.getProperty("ICIO").getValue());
        printProperty("LOC", (Double) f.getProperty("LOC").getValue());
        printProperty("LOCOMM", (Double) f.getProperty("LOCOMM").getValue());
        printProperty("LDA", (Double) f.getProperty("LDA").getValue());
        printProperty("MAXNESTING", (Double) f.getProperty("MAXNESTING").getValue());
        printProperty("NOAV", (Double) f.getProperty("NOAV").getValue());
        printProperty("NOOC", (Double) f.getProperty("NOOC").getValue());
        printProperty("NOPAR", (Double) f.getProperty("NOPAR").getValue());
        printProperty("OCDO", (Double) f.getProperty("OCDO").getValue());
        printProperty("OCIO", (Double) f.getProperty("OCIO").getValue());
        printProperty("OCIO_POLY", (Double) f.getProperty("OCIO_POLY").getValue());

      } catch (Throwable t) {
        System.out.println("exception at" + f.getFullName());
        t.printStackTrace();
      }
    }

    printEntityFooter();
  }

  public void visitAttribute(Attribute a) {
    // The enum test comes before the duplicate check because visitEnumAttribute does its own
    // check.
    if (a.getScope().isEnum()) {
      visitEnumAttribute(a);
      return;
    }

    if (isDuplicated(a.getElementID())) {
      return;
    }

    attributeCounter++;
    printEntityHeader("FAMIX.Attribute", a.getElementID());
    printProperty("name", a.getName());
    printRef("parentType", a.getScope().getElementID());
    printRef("declaredType", ((NamedModelElement) a.getType()).getElementID());
    printPropertyWhenTrue("hasClassScope", a.isStatic());
    printPropertyWhenTrue("isPublic", a.isPublic());
    printPropertyWhenTrue("isProtected", a.isProtected());
    printPropertyWhenTrue("isPrivate", a.isPrivate());
    printPropertyWhenTrue("isPackage", a.isPackage());
    printPropertyWhenTrue("isFinal", a.isFinal());

    // Writes every metric the attribute's entity type can compute except "Design Flaw Names",
    // keeping only the Double results and skipping other value types.
    ArrayList<String> pc = a.getEntityType().nameAllPropertyComputers();
    for (String propertyName : pc) {
      if (propertyName.equals("Design Flaw Names")) {
        continue;
      }
      Object result = a.getProperty(propertyName).getValue();
      if (result instanceof Double) {
        double doubleResult = (Double) result;
        printProperty(propertyName, doubleResult);
      }
    }

    printEntityFooter();
  }

  /**
   * Enum constants become FAMIX.EnumValue entities that point at their enum through parentEnum,
   * with no type or modifier properties.
   */
  private void visitEnumAttribute(Attribute a) {

    if (isDuplicated(a.getElementID())) {
      return;
    }

    printEntityHeader("FAMIX.EnumValue", a.getElementID());
    printProperty("name", a.getName());
    printRef("parentEnum", a.getScope().getElementID());
    printEntityFooter();

  }

  public void visitParameter(Parameter p) {
    if (isDuplicated(p.getElementID())) {
      return;
    }

    parameterCounter++;
    printEntityHeader("FAMIX.Parameter", p.getElementID());
    printProperty("name", p.getName());
    printRef("parentBehaviouralEntity", p.getScope().getElementID());
    printRef("declaredType", ((NamedModelElement) p.getType()).getElementID());
    // The position comes from the inherited getParameterPosition.
    printProperty("position", getParameterPosition(p));
    printEntityFooter();
  }

  public void visitLocalVar(LocalVariable l) {
    if (isDuplicated(l.getElementID())) {
      return;
    }

    localVariableCounter++;
    printEntityHeader("FAMIX.LocalVariable", l.getElementID());
    printProperty("name", l.getName());
    printRef("declaredType", ((NamedModelElement) l.getType()).getElementID());

    // The parent is looked up first through the "method" relation and then through "function". A
    // local that belongs to neither is written without a parentBehaviouralEntity.
    if (l.belongsTo("method") != null) {
      printRef("parentBehaviouralEntity",
          ((com.allenex.memoria.core.Function) l.belongsTo("method")).getElementID());
    } else {
      AbstractEntityInterface tmp = l.belongsTo("function");
      if (tmp != null) {
        printRef("parentBehaviouralEntity",
            ((com.allenex.memoria.core.GlobalFunction) tmp).getElementID());
      }
    }

    printEntityFooter();

  }

  public void visitGlobalVar(GlobalVariable l) {
    if (isDuplicated(l.getElementID())) {
      return;
    }

    printEntityHeader("FAMIX.GlobalVariable", l.getElementID());

    printProperty("name", l.getName());

    printRef("declaredType", ((NamedModelElement) l.getType()).getElementID());

    // The scope is used as the owning module and the namespace as the container, so the variable
    // needs both.
    printRef("parentModule", ((ModelElement) l.getScope()).getElementID());

    printRef("container", l.getNamespace().getElementID());

    printEntityFooter();
  }

  public void visitAccess(Access a) {
    if (isDuplicated(a.getElementID())) {
      return;
    }

    // A non-zero count writes one Access per read location and one per write location. For
    // example, two reads and one write give three entities, two with isWrite false and one with
    // isWrite true.
    if (a.getCount() != 0) {

      ArrayList<Location> readInstanceList = a.getReadInstanceList();

      for (Location l : readInstanceList) {
        Body body = a.getScope();
        // The scope is the same on every iteration, so the first iteration decides, and the return
        // here ends the whole visit, including the write loop.
        if (!(body instanceof FunctionBody)) {
          return;
        }

        accessCounter++;
        // These entities use the single-argument header with no explicit ID, because one access
        // element yields several entities.
        printEntityHeader("FAMIX.Access");
        printRef("variable", a.getVariable().getElementID());

        Long accessedIn = ((FunctionBody) body).getScope().getElementID();
        printRef("accessor", accessedIn);

        // receiver is written only when the location carries a non-null receiver.
        if (l instanceof LocationWithReceiver) {
          if (((LocationWithReceiver) l).getReceiver() != null) {
            printRef("receiver", ((LocationWithReceiver) l).getReceiver().getElementID());
          }
        }

        printProperty("isWrite", false);

        printEntityFooter();

      }

      ArrayList<Location> writeInstanceList = a.getWriteInstanceList();

      for (Location l : writeInstanceList) {
        Body body = a.getScope();
        if (!(body instanceof FunctionBody)) {
          return;
        }

        accessCounter++;
        printEntityHeader("FAMIX.Access");
        printRef("variable", a.getVariable().getElementID());

        Long accessedIn = ((FunctionBody) body).getScope().getElementID();
        printRef("accessor", accessedIn);

        if (l instanceof LocationWithReceiver) {
          if (((LocationWithReceiver) l).getReceiver() != null) {
            printRef("receiver", ((LocationWithReceiver) l).getReceiver().getElementID());
          }
        }

        printProperty("isWrite", true);

        printEntityFooter();

      }

    } else {

      // With a zero count, one Access is written under the access's own element ID, with no
      // receiver and no isWrite.
      Body body = a.getScope();
      if (!(body instanceof FunctionBody)) {
        return;
      }

      accessCounter++;
      printEntityHeader("FAMIX.Access", a.getElementID());
      printRef("variable", a.getVariable().getElementID());

      Long accessedIn = ((FunctionBody) body).getScope().getElementID();
      printRef("accessor", accessedIn);

      printEntityFooter();
    }
  }

  public void visitCall(Call c) {
    if (isDuplicated(c.getElementID())) {
      return;
    }

    if (c.getCount() != 0) {

      // Writes one Invocation per counted call site and pairs index i with
      // getInstanceList().get(i), so the instance list needs at least getCount() entries.
      for (int i = 0; i < c.getCount(); i++) {

        // Neither condition depends on i, so either every iteration writes or none does.
        if (!(c.getScope() instanceof FunctionBody) || c.getFunction().getScope() == null) {
          continue;
        }

        Function scope = ((FunctionBody) c.getScope()).getScope();
        callCounter++;
        printEntityHeader("FAMIX.Invocation");
        printRef("sender", scope.getElementID());
        printRef("candidates", ((Function) c.getFunction()).getElementID());
        if (c.getInstanceList().get(i) instanceof LocationWithReceiver) {

          if (((LocationWithReceiver) c.getInstanceList().get(i)).getReceiver() != null) {

            printRef("receiver",
                ((LocationWithReceiver) c.getInstanceList().get(i)).getReceiver().getElementID());
          }
        }

        String methodFullName = convertFullMethodNameToCDIF(c.getFunction().getFullName());
        // Keeps the text after the last dot of the converted name; with no dot, lastIndexOf gives
        // -1 and the whole name is kept.
        String methodName = methodFullName.substring(methodFullName.lastIndexOf(".") + 1);
        printProperty("signature", methodName);

        printEntityFooter();
      }

      return;
    }
    // With a zero count, a single Invocation is written with no receiver.
    if (!(c.getScope() instanceof FunctionBody) || c.getFunction().getScope() == null) {
      return;
    }

    Function scope = ((FunctionBody) c.getScope()).getScope();
    callCounter++;
    printEntityHeader("FAMIX.Invocation");
    printRef("sender", scope.getElementID());
    printRef("candidates", ((Function) c.getFunction()).getElementID());

    String methodFullName = convertFullMethodNameToCDIF(((Function) c.getFunction()).getFullName());
    String methodName = methodFullName.substring(methodFullName.lastIndexOf(".") + 1);
    printProperty("signature", methodName);

    printEntityFooter();

  }

  public void visitAnnotation(Annotation annotation) {

    // annotations with statute 3 are not exported
    if (annotation.getStatute() == 3) {
      return;
    }

    if (isDuplicated(annotation.getElementID())) {
      return;
    }
    annotationCounter++;

    printEntityHeader("FAMIX.AnnotationType", annotation.getElementID());
    printProperty("name", annotation.getName());
    ModelElementList<AnnotationProperty> listOfProperties;

    if (MetaModel.instance().isJava()) {
      // Container selection follows the same three-way Java rule as visitEnum. In both branches
      // the properties are fetched and written only after the type's footer, as separate entities.
      if (annotation.getScope() instanceof ExplicitlyDefinedType) {
        // Annotation is declared within another type
        printRef("container", ((ExplicitlyDefinedType) annotation.getScope()).getElementID());
      } else if (annotation.getScope() instanceof Method) {
        // Annotation is declared within a method
        printRef("container", ((Function) annotation.getScope()).getElementID());
      } else if (annotation.getFile() != null && annotation.getFile().getPackage() != null) {
        // Annotation is declared in a package
        for (Namespace namespace : system.getNamespaces()) {
          if (namespace.getPackageID().equals(annotation.getFile().getPackage().getElementID())) {
            printRef("container", namespace.getElementID());
            break;
          }
        }
      }

      listOfProperties = annotation.getAnnotationProperties();
      printEntityFooter();
      printAnnotationTypeProperties(listOfProperties, annotation.getElementID());
    } else {
      listOfProperties = annotation.getAnnotationProperties();
      printEntityFooter();
      printAnnotationTypeProperties(listOfProperties, annotation.getElementID());
    }
  }

  /**
   * One AnnotationTypeAttribute per property, each pointing at its annotation type. declaredType
   * is added only when the property's type is a ModelElement, and a null type leaves just the
   * parent reference.
   */
  private void printAnnotationTypeProperties(ModelElementList<AnnotationProperty> listOfProperties,
      long elementID) {
    for (AnnotationProperty aProperty : listOfProperties) {
      printEntityHeader("FAMIX.AnnotationTypeAttribute", aProperty.getElementID());
      printRef("parentAnnotationType", elementID);
      Type propertyType = aProperty.getType();
      if (propertyType == null) {
        printEntityFooter();
        continue;
      }
      if (propertyType instanceof ModelElement) {
        printRef("declaredType", ((ModelElement) propertyType).getElementID());
      }
      printEntityFooter();
    }

  }

  /**
   * Here the duplicate check precedes the statute test, the reverse of visitAnnotation. An
   * instance of a statute-3 annotation is therefore still passed to isDuplicated.
   */
  public void visitAnnotationInstance(AnnotationInstance annotInstance) {
    if (isDuplicated(annotInstance.getElementID())) {
      return;
    }

    // instances of annotations with statute 3 are not exported
    if (annotInstance.getAnnotation().getStatute() == 3) {
      return;
    }

    // Writes the annotation type before the instance that refers to it; visitAnnotation's own
    // duplicate guard applies to each repeat visit.
    visitAnnotation(annotInstance.getAnnotation());

    annotationInstanceCounter++;

    printEntityHeader("FAMIX.AnnotationInstance", annotInstance.getElementID());
    printRef("annotationType", annotInstance.getAnnotation().getElementID());
    printRef("annotatedEntity", annotInstance.getAnnotatedElement().getElementID());

    ModelElementList<AnnotationPropertyValuePair> listOfProperties =
        annotInstance.getPropertyValuePairs();
    printEntityFooter();
    // Instance attributes are separate entities, so they follow the instance's footer.
    printAnnotationInstanceAttributes(listOfProperties, annotInstance.getElementID());
  }

  private void printAnnotationInstanceAttributes(
      ModelElementList<AnnotationPropertyValuePair> listOfProperties, long elementID) {

    for (AnnotationPropertyValuePair aPropertyPair : listOfProperties) {
      printEntityHeader("FAMIX.AnnotationInstanceAttribute", aPropertyPair.getElementID());
      printRef("parentAnnotationInstance", elementID);
      AnnotationProperty ap = aPropertyPair.getAp();
      Type type = ap.getType();
      // annotationTypeAttribute is written only when the property's type is a ModelElement; value
      // is written in every case.
      if (type instanceof ModelElement) {
        printRef("annotationTypeAttribute", ap.getElementID());
      }
      printProperty("value", aPropertyPair.getValue());
      printEntityFooter();
    }
  }

  @Override
  public void printHeader() {
    try {
      // The opening "(" starts the list that holds every entity, and printFooter closes it.
      os.write("(\n");
      os.write("\n");

      // A language marker entity is written for Java, or for C and C++; any other language gets
      // none.
      if (MetaModel.instance().isJava()) {
        try {
          os.write("(FAMIX.JavaSourceLanguage)");
          os.write("\n");
        } catch (IOException e) {
          e.printStackTrace();
        }
      } else if (MetaModel.instance().isC() || MetaModel.instance().isCpp()) {
        try {
          os.write("(FAMIX.CSourceLanguage)\n");
          os.write("\n");
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

    } catch (IOException e) {
      // This outer catch covers only the first two writes, because the language-marker writes have
      // their own handlers.
      e.printStackTrace();
    }
  }

  @Override
  public void printFooter() {
    try {
      // Closes the list opened in printHeader, so it must be the last write.
      os.write(")\n");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  protected void printRef(String propertyName, Long id) {
    try {
      // Writes one indented reference line, e.g. ("parentType", 12) gives "\t(parentType (ref:
      // 12))". A null id is concatenated as "null".
      os.write("\t(" + propertyName + " (ref: " + id + "))\n");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  protected void printRefNoNl(String propertyName, Long id) {
    try {
      // Same output as printRef but with a leading space instead of a tab, e.g. " (parentType
      // (ref: 12))", followed by a newline.
      os.write(" (" + propertyName + " (ref: " + id + "))\n");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

}
