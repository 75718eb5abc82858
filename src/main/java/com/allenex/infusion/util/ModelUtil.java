package com.allenex.infusion.util;

import com.allenex.memoria.core.File;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * The utility functions to retrieve the correct sourcecode fragment of an element
 */
public class ModelUtil {

	/**
	 * Reads the system from the shared repository when the instance is created, so a system
	 * created later is not seen by this instance.
	 */
	private com.allenex.memoria.core.System currentSystem = DefaultModelRepository.getModelRepository().getSystem();

	/**
	 * The workspace project into which the results will be imported.
	 */
	private static IProject theProject = null;

	/**
	 * This method is used to reset this tool's properties.
	 */
	public static void reset() {
		theProject = null;
	}

	/**
	 * This method loops over the resource projects present in the working dir
	 * searching for one whose name is the system name to be generated.
	 * @return	The actual resource project into which the results will be imported.
	 */
	private static IProject getProject() {
		// Searches only when no project has been stored; nothing here ever stores one, so each
		// call repeats the search. A non-null stored project makes this return null.
		if (theProject == null) {
			/* search for the project with the name of the system */
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			// The project whose name equals the current system's name is used; when none matches,
			// null is returned.
			IProject projects[] = workspace.getRoot().getProjects(8);
			for (int i = 0; i < projects.length; i++) {
				if (projects[i].getName().equals(DefaultModelRepository.getModelRepository().getSystem().getName())) {
					return projects[i];
				}
			}
		} else {
			return null;
		}
		return null;
	}

	/**
	 * This method returns the contents of a given source file.
	 * @param file	The file whose contents are read.
	 * @return	Null if the source code is not found, the sourcecode otherwise
	 */
	public static String getSourceCode(File file) {
		if(file.equals(File.getUnknownFile()))
				return null;
		String fullName = file.getFullName();
		IPath path = Path.fromPortableString(fullName);
		IProject project = getProject();
		if (project != null) {
			IFile f = project.getFile(path);
			if( f == null || !f.exists()) {
				return null;
			}
			try {
				InputStream inputStream = f.getContents();
				// available() is taken as the whole file length and one read() is assumed to fill
				// the buffer; a shorter read leaves the rest as zero bytes.
				int length = inputStream.available();
				byte buffer [] = new byte[length];
				inputStream.read(buffer);
				inputStream.close();
				return (new String(buffer));
			} catch (CoreException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static String getSourceCode(File file, int start, int end) {
		if(file.equals(File.getUnknownFile()))
			return null;
		String fullName = file.getFullName();
		IPath path = Path.fromPortableString(fullName);

		IProject project = getProject();
		if (project != null) {
			if (!project.exists()) {
				System.out.println("Eclipse Project was deleted! ");
				return null;
			}


			IFile f = project.getFile(path);
			if (f != null) {
				try {
					InputStream inputStream = f.getContents();
					// The buffer holds end - start bytes and all of them are read. When the bounds
					// check fails, a buffer of zero bytes is still returned, not null.
					byte buffer[] = new byte[end - start];

					/* check the boundaries of the file */
					if (inputStream.available() > end && start < end) {
						/* Skip to the head */
						inputStream.skip(start);

						for (int i = 0; i < end - start; i++) {
							buffer[i] = (byte)inputStream.read();
						}
					}
					inputStream.close();
					return new String(buffer);
				} catch (CoreException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}


	public IStatus createDat(String fileName, boolean demoDat) {
		//create the name of the dat file

		String path = "temp" + java.io.File.separator + "datfile" + java.io.File.separator;
		// Any existing datfile folder is removed first, so only the new result file is in it.
		java.io.File theFolder = new java.io.File(path);
		if(theFolder.exists())
			deleteDir(theFolder);
		theFolder.mkdirs();

		java.io.File serialized = new java.io.File(path + currentSystem.getName() + ".result");
		SerializeUtil.serializeToFile(serialized, currentSystem, demoDat);

		IProject project = getProject();
		if (project == null) {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {

					MessageBox mb = new MessageBox(Display.getDefault().getActiveShell(), SWT.OK | SWT.ICON_ERROR);
					mb.setText("Error creating result file");
					mb.setMessage("The result file could not be created. Please report this error to support@tool-vendor.example");
					mb.open();

				}
			});
			return Status.CANCEL_STATUS;
		}

		IWorkspace workspace = project.getWorkspace();

		java.io.File projectFolder = new java.io.File(project.getLocationURI());
		java.io.File file = new java.io.File(fileName);
		ZipUtility zipUtility = new ZipUtility(projectFolder, serialized, file);

		ArrayList<java.io.File> linkedFiles = new ArrayList<java.io.File>();
		IStatus result = Status.OK_STATUS;

		try {
			// Linked members are deleted before zipping and linked back afterwards under free
			// names, so the archive is made from the plain project folder plus the targets of the
			// links.
			IResource[] children = project.members();
			if(children != null && children.length > 0){
				for (IResource child : children) {
					if(child.isLinked()){
						IPath location = child.getLocation();
						if(location != null){
							java.io.File filefolder = new java.io.File(location.toPortableString());
							linkedFiles.add(filefolder);
						}
						try {
							child.delete(true, new NullProgressMonitor());
						} catch (CoreException e) {
							e.printStackTrace();
						}
					}
				}
			}

			zipUtility.zipDirectory(linkedFiles);
			serialized.delete();

		} catch (IOException e) {
			e.printStackTrace();
			// An IOException or a CoreException ends with a cancel status; the removed links
			// are restored in either case.
			result = Status.CANCEL_STATUS;
		} catch (CoreException e1) {
			e1.printStackTrace();
			result = Status.CANCEL_STATUS;
		} finally {
			for(java.io.File linkedFile : linkedFiles){
				try {
					addLinkToFolder(workspace, project, linkedFile.getAbsolutePath());
				} catch (CoreException e) {
					e.printStackTrace();
					result = Status.CANCEL_STATUS;
				}
			}
		}
		return result;
	}


	/**
	 * Links the given file or folder into the project, under a name not yet
	 * used in the project.
	 *
	 * @param workspace
	 * @param project
	 * @param fileFolderName
	 * @throws CoreException
	 */
	public void addLinkToFolder(IWorkspace workspace, IProject project, String fileFolderName) throws CoreException {
		String actualLinkFolderName = getLinkFolderName(project, fileFolderName);
		java.io.File file = new java.io.File(fileFolderName);
		if(file.isFile()){
			IFile link = project.getFile(actualLinkFolderName);
			IPath location = new Path(fileFolderName);
			IStatus validationStatus = workspace.validateLinkLocation(link, location);
			if (validationStatus.isOK()){
				link.createLink(location,  IResource.NONE, null);
			} else {
				System.err.println("location not valid"+link+"\n"+location+" "+workspace.validateLinkLocation(link,location));
			}
		} else if (file.isDirectory()){
			IFolder link = project.getFolder(actualLinkFolderName);
			IPath location = new Path(fileFolderName);
			IStatus validationStatus = workspace.validateLinkLocation(link, location);
			if (validationStatus.isOK()){
				link.createLink(location,  IResource.NONE, null);
			} else {
				System.err.println("location not valid"+link+"\n"+location+" "+workspace.validateLinkLocation(link,location));
			}
		}
	}

	private String getLinkFolderName(IProject project, String foldername) {
		// With a separator present, the name keeps the leading separator, e.g. "/x/lib" gives
		// "/lib". Taken names get a number appended from 1 up until one is free: lib1, lib2, and
		// so on.
		int lastIndexOf = foldername.lastIndexOf(java.io.File.separator);
		String name = "";
		if(lastIndexOf == -1)
			name = foldername;
		else
			name = foldername.substring(lastIndexOf);

		//let's see if there is a resource called like that in the workspace
		String oldName = name;
		if(project.findMember(name) == null){
			return name;
		}
		int i = 1;
		name = oldName + i;
		while(project.findMember(name) != null){
			i++;
			name = oldName + i;
		}
		return name;
	}

	/**
	 * Deletes depth first and stops at the first child that cannot be deleted, leaving the rest in
	 * place.
	 */
	private boolean deleteDir(java.io.File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i=0; i<children.length; i++) {
				boolean success = deleteDir(new java.io.File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

}
