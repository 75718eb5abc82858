/*
 * Imports one compilation unit into the model using a shared singleton. instance stores the target
 * package and the parsed DOM tree. visit then finds or creates the File record for the unit, adds
 * it to the package and records its line and character counts. It maps comments to nodes and
 * passes each top-level type to AnnotationVisitor or ClassVisitor. Finally it runs
 * ParameterizedTypeVisitor over the tree. The tree and the package are held on the one instance,
 * so instance must be called for the same unit before each visit.
 */
package com.allenex.memoria.importer.jdt.visitors;

import com.allenex.infusion.gui.icons.IconRepository;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.memoria.core.File;
import com.allenex.memoria.importer.jdt.ParseLogger;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;

import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.CompilationUnit;

public class FileVisitor implements IVisitor {

	static private FileVisitor				instance	= null;
	private com.allenex.memoria.core.Package	thePackage	= null;
	private CompilationUnit						cu;

	private FileVisitor() {

	}

	public void visit(IJavaElement element) {
		try {

			// Elements other than compilation units are ignored.
			int type = element.getElementType();
			File handledFile;
			if (type == IJavaElement.COMPILATION_UNIT) {
				ICompilationUnit compilationUnit = (ICompilationUnit)element;
				handledFile = handleEachFile(compilationUnit);

				if (handledFile != null) {
					handledFile.setPackage(thePackage);
					thePackage.addFile(handledFile);
					try {
						String contents = compilationUnit.getSource();
						// Any line ending style counts, and trailing empty lines are dropped. For
						// example, "a\nb\n" gives 2, and an empty source gives 1.
						int loc = contents.split("\r\n|\r|\n").length;
						handledFile.setNumberOfLines(loc);
						handledFile.setNumberOfChars(contents.length());
						IType[] types = compilationUnit.getTypes();
						// Comment positions are compared with positions in cu, so cu must be the
						// tree parsed from this same unit.
						FileCommentVisitor fileCommentVisitor = new FileCommentVisitor(cu
								.getCommentList());
						cu.accept(fileCommentVisitor);
						for (IType aType : types) {
							if (aType.isAnnotation())
								AnnotationVisitor.instance(handledFile, cu,
										fileCommentVisitor.getMapping()).visit(aType);
							else
								ClassVisitor.instance(handledFile, handledFile, cu,
										fileCommentVisitor.getMapping()).visit(aType);

						}

						ParameterizedTypeVisitor ptv = new ParameterizedTypeVisitor();
						cu.accept(ptv);
						return;
					}
					catch (JavaModelException e) {
						// If reading the source or the types fails, the failure is logged, but the
						// file stays added to the package.
						ParseLogger.getParseLogger().log(FileVisitor.class.getName(),
								e);
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private File handleEachFile(ICompilationUnit compilationUnit) {

		// Files are keyed by the unit's handle identifier, so importing the same unit again reuses
		// its File record.
		File file = DefaultModelRepository.getModelRepository().findFile(
				compilationUnit.getHandleIdentifier());
		if (file == null) {
			try {
				file = DefaultModelRepository.getModelRepository().addFile(
						compilationUnit.getHandleIdentifier(),
						new File(compilationUnit.getCorrespondingResource()
								.getProjectRelativePath().toPortableString(),
								compilationUnit.getElementName()));
			}
			catch (JavaModelException e) {
				e.printStackTrace();
			}
		}
		file.setPackage(thePackage);
		file.setEntityType(EntityTypeManager.getEntityTypeForName("file"));
		try {
			// Statute is 1 when the unit is open and its structure is known, otherwise 2.
			if (compilationUnit.isOpen() && compilationUnit.isStructureKnown())
				file.setStatute(1);
			else
				file.setStatute(2);
			int putIcon = IconRepository.getInstance().repository
					.putIcon(compilationUnit);
			file.setIconID(putIcon);
		}

		catch (JavaModelException e) {
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * Each call overwrites the package and tree on the single shared instance.
	 */
	public static FileVisitor instance(com.allenex.memoria.core.Package thePackage,
			CompilationUnit compilationUnit) {
		if (instance == null)
			instance = new FileVisitor();
		initialize(thePackage, compilationUnit);
		return instance;
	}

	private static void initialize(com.allenex.memoria.core.Package thePackage,
			CompilationUnit compilationUnit) {
		instance.thePackage = thePackage;
		instance.cu = compilationUnit;

	}

	/**
	 * Only the package is cleared; the stored tree stays until the next call to instance.
	 */
	public static void reset() {
		if(instance != null)
			instance.thePackage = null;
	}

}
