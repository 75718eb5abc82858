/*
 * The constructor does the whole walk, so both sets are complete once it returns and the getters
 * only read them; a cancelled monitor ends the walk early and leaves whatever was found so far.
 * Each .java file contributes one folder, derived from its package declaration, while jar files
 * are taken as found. getClasspath lists source folders first, then libraries, then the runtime
 * container, each group in the order the walk met it.
 */
package org.eclipse.jdt.internal.ui.wizards;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.launching.JavaRuntime;

/**
 * Detects the class path of a project made over existing sources: every folder that is the
 * root of the package declarations of the .java files under it becomes a source folder, every
 * .jar file a library, and the running Java runtime is added.
 */
public class UpgradedClassPathDetector {

	/**
	 * MULTILINE lets ^ match at any line start, so leading comments or blank lines before the
	 * declaration are fine; group 1 is the dotted name, e.g. "com.x".
	 */
	private static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);

	private final IProject project;
	/**
	 * Insertion order is kept and duplicates collapse; addSourceFolder keeps this set free of any
	 * path lying inside another.
	 */
	private final Set<IPath> sourceFolders = new LinkedHashSet<IPath>();
	private final Set<IPath> libraries = new LinkedHashSet<IPath>();

	public UpgradedClassPathDetector(IProject project, IProgressMonitor monitor) throws CoreException {
		this.project = project;
		// A CoreException from any folder listing aborts construction.
		visit(project, monitor);
	}

	private void visit(IContainer container, IProgressMonitor monitor) throws CoreException {
		for (IResource member : container.members()) {
			// Returning only leaves this level, but every enclosing loop checks the monitor again
			// before its next member, so the whole walk stops.
			if (monitor != null && monitor.isCanceled()) {
				return;
			}
			// Containers are tested first, so a folder named like a jar is walked, not added as a
			// library.
			if (member instanceof IContainer) {
				visit((IContainer) member, monitor);
			} else if ("java".equals(member.getFileExtension())) {
				addSourceFolder((IFile) member);
			} else if ("jar".equals(member.getFileExtension())) {
				libraries.add(member.getFullPath());
			}
		}
	}

	private void addSourceFolder(IFile file) throws CoreException {
		IPath folder = file.getParent().getFullPath();
		String packageName = readPackage(file);
		// The isEmpty check is needed because "".split gives one empty element; so no package
		// gives 0 and "a.b.c" gives 3.
		int segments = packageName.isEmpty() ? 0 : packageName.split("\\.").length;
		// a file whose folders do not match its package is compiled from its own folder
		if (segments <= folder.segmentCount() - 1
				&& folder.removeFirstSegments(folder.segmentCount() - segments).toString().replace('/', '.').equals(packageName)) {
			// Example: /p/src/com/x/A.java in package com.x has folder /p/src/com/x, 4 segments; 2
			// <= 3 and the last two read "com.x", so /p/src is kept; the bound always leaves the
			// project segment.
			folder = folder.removeLastSegments(segments);
		}
		// source folders may not nest: the outermost one is kept
		for (IPath known : new ArrayList<IPath>(sourceFolders)) {
			// Here folder equals or lies inside an existing source folder, so nothing changes;
			// iterating a copy lets the next branch remove from the set.
			if (known.isPrefixOf(folder)) {
				return;
			}
			// Example: /p/src/gen known, /p/src arrives: gen is dropped and /p/src added below.
			if (folder.isPrefixOf(known)) {
				sourceFolders.remove(known);
			}
		}
		sourceFolders.add(folder);
	}

	private String readPackage(IFile file) throws CoreException {
		StringBuilder text = new StringBuilder();
		// The file's own charset is used; reading stops after the first line mentioning a class,
		// interface or enum keyword, since the package declaration comes before it.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(file.getContents(), file.getCharset()))) {
			String line;
			while ((line = reader.readLine()) != null) {
				text.append(line).append('\n');
				if (line.contains("class ") || line.contains("interface ") || line.contains("enum ")) {
					break;
				}
			}
		} catch (java.io.IOException e) {
			// An unreadable file counts as the default package, so its own folder becomes a source
			// folder.
			return "";
		}
		Matcher matcher = PACKAGE.matcher(text);
		return matcher.find() ? matcher.group(1) : "";
	}

	public IClasspathEntry[] getClasspath() {
		List<IClasspathEntry> entries = new ArrayList<IClasspathEntry>();
		for (IPath folder : sourceFolders) {
			entries.add(JavaCore.newSourceEntry(folder));
		}
		for (IPath library : libraries) {
			// Libraries get no source attachment or its root.
			entries.add(JavaCore.newLibraryEntry(library, null, null));
		}
		entries.add(JavaRuntime.getDefaultJREContainerEntry());
		return entries.toArray(new IClasspathEntry[entries.size()]);
	}

	public IPath getOutputLocation() {
		// Only a path is built; no folder is created here.
		return project.getFullPath().append("bin");
	}
}
