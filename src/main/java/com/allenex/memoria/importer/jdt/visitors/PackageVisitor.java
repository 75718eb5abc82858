/*
 * Imports one JDT package fragment into the model. It creates or reuses a model Package for the
 * fragment, then parses each compilation unit in name order with bindings resolved and hands the
 * AST to FileVisitor. One shared instance is reused, and instance replaces its monitor and system
 * on every call. visit therefore uses the monitor from the most recent instance call. Cancellation
 * from the monitor reaches the caller as OperationCanceledException, and other failures are logged
 * or printed so the import goes on.
 */
package com.allenex.memoria.importer.jdt.visitors;

import com.allenex.infusion.gui.icons.IconRepository;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.memoria.core.Namespace;
import com.allenex.memoria.importer.jdt.ParseLogger;

import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.CompilationUnit;

public class PackageVisitor implements IVisitor {

  /**
   * The shared instance, created lazily on the first call to instance.
   */
  private static PackageVisitor instance;
  @SuppressWarnings("unused")
  private com.allenex.memoria.core.System theSystem;
  private IProgressMonitor monitor;

  private PackageVisitor() {
  }

  @Override
  public void visit(IJavaElement element) {
    try {
      if (element.getElementType() == IJavaElement.PACKAGE_FRAGMENT) {
        IPackageFragment container = (IPackageFragment) element;
        try {
          ICompilationUnit[] compilationUnits = container.getCompilationUnits();
          // JDT hands the units out in no fixed order; by name, the model is built the same way on
          // every run.
          Arrays.sort(compilationUnits, new Comparator<ICompilationUnit>() {
            public int compare(ICompilationUnit a, ICompilationUnit b) {
              return a.getElementName().compareTo(b.getElementName());
            }
          });
          // A fragment with no compilation units gets no model Package at all.
          if (compilationUnits.length > 0) {
            com.allenex.memoria.core.Package handledFolder = handleEachFolder(container);
            for (ICompilationUnit cu : compilationUnits) {
              monitor.setTaskName(cu.getElementName() + "...");
              // Parsing reports its progress into one unit of the parent monitor.
              CompilationUnit compilationUnitAST = parseCU(cu, new SubProgressMonitor(monitor, 1));
              FileVisitor visitor = FileVisitor.instance(handledFolder, compilationUnitAST);
              visitor.visit(cu);
              updateMonitor();
            }
          }
        } catch (JavaModelException e) {
          ParseLogger.getParseLogger().log(this.getClass().getName(), e);
        }
      }
    } catch (OperationCanceledException ex) {
      // Rethrown so that cancellation reaches the caller instead of being swallowed by the general
      // catch below.
      throw ex;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private CompilationUnit parseCU(ICompilationUnit iCompilatonUnit, IProgressMonitor monitor) {
    // Bindings must be resolved, because the visitors further on call resolveBinding and
    // resolveMethodBinding. If the parser returns any other node kind, null is returned and handed
    // to FileVisitor.
    ASTParser parser = ASTParser.newParser(AST.JLS3);
    parser.setKind(ASTParser.K_COMPILATION_UNIT);
    parser.setSource(iCompilatonUnit);
    parser.setResolveBindings(true);
    ASTNode createAST = parser.createAST(monitor);
    if (createAST instanceof CompilationUnit) {
      return (CompilationUnit) createAST;
    }
    return null;
  }

  private com.allenex.memoria.core.Package handleEachFolder(IPackageFragment container) {
    // A fragment already registered under its handle is reused. Its namespace and icon are then
    // not set up again.
    String handleIdentifier = container.getHandleIdentifier();
    com.allenex.memoria.core.Package foundPackage = DefaultModelRepository.getModelRepository().findPackage(handleIdentifier);
    if (foundPackage != null) {
      return foundPackage;
    }
    IJavaElement ancestor1 = container.getAncestor(IJavaElement.JAVA_PROJECT);
    IJavaElement ancestor = container.getAncestor(IJavaElement.PACKAGE_FRAGMENT_ROOT);
    // The Package name is the source folder's path relative to the project, a dot, then the
    // package name. With project /p, root /p/src and package a.b, "/p/src" minus "/p" gives
    // "/src", then "src", so the name is "src.a.b". The project path is used as a regular
    // expression by replaceFirst.
    String portableString = ancestor.getPath().toPortableString();
    portableString = portableString.replaceFirst(ancestor1.getPath().toPortableString(), "");
    if (portableString.startsWith("/")) {
      portableString = portableString.replaceFirst("/", "");
    }
    String prefix = "";
    if (portableString.length() > 0) {
      prefix = portableString + ".";
    }
    com.allenex.memoria.core.Package pack = new com.allenex.memoria.core.Package(prefix + container.getElementName());
    try {
      // If getUnderlyingResource or addPackage throws, the error is logged and the namespace and
      // icon are still set.
      DefaultModelRepository.getModelRepository().addPackage(container.getUnderlyingResource().getLocationURI(), handleIdentifier,
          pack);
      pack.setStatute(1);
    } catch (JavaModelException e) {
      ParseLogger.getParseLogger().log(this.getClass().getName(), e);
    }
    // The namespace key always joins with a dot. When the root is the project itself this gives
    // ".a.b", while the Package name is just "a.b".
    Namespace namespace = DefaultModelRepository.getModelRepository().addNamespace(portableString + "." + container.getElementName(),
        new Namespace(pack.getElementID(), container.getElementName()));
    namespace.setStatute(1);

    // Each folder gets the package icon
    int putIcon = IconRepository.getInstance().repository.putIcon(container);
    pack.setIconID(putIcon);
    return pack;
  }

  private void updateMonitor() {
    // A null monitor means no progress reports and no cancellation check.
    if (monitor != null) {
      if (monitor.isCanceled()) {
        monitor.done();
        throw new OperationCanceledException();
      }
      monitor.worked(1);
    }
  }

  /**
   * Always returns the same object, overwriting monitor and system each time.
   */
  public static PackageVisitor instance(com.allenex.memoria.core.System system, IProgressMonitor monitor) {
    if (instance == null) {
      instance = new PackageVisitor();
    }
    instance.monitor = monitor;
    instance.theSystem = system;
    return instance;
  }
}
