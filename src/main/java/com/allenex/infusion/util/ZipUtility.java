/*
 * Builds a zip in a fixed order: the serialized file at the root, then the project folder's tree
 * under its name, then each linked tree nested inside that project entry. unzip restores any
 * archive into a folder and rejects entries that resolve outside it. add walks folders
 * recursively, and copy streams bytes both when packing and when unpacking.
 */
package com.allenex.infusion.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Packs a result file: the serialized model at the archive's root and the project folder
 * (with the folders it links to) beside it, under the project's name; and unpacks it again.
 */
public class ZipUtility {

	private final File projectFolder;
	private final File serialized;
	private final File zipFile;

	public ZipUtility(File projectFolder, File serialized, File zipFile) {
		this.projectFolder = projectFolder;
		this.serialized = serialized;
		this.zipFile = zipFile;
	}

	/**
	 * Parent folders of the zip are created first. Each linked name is prefixed with the project
	 * folder's name, so project "p" with linked "lib" gives entries "p/lib/...".
	 */
	public void zipDirectory(List<File> linkedFiles) throws IOException {
		if (zipFile.getAbsoluteFile().getParentFile() != null) {
			zipFile.getAbsoluteFile().getParentFile().mkdirs();
		}
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
		try {
			add(out, serialized, serialized.getName());
			String root = projectFolder.getName();
			add(out, projectFolder, root);
			for (File linked : linkedFiles) {
				add(out, linked, root + "/" + linked.getName());
			}
		} finally {
			out.close();
		}
	}

	private void add(ZipOutputStream out, File file, String name) throws IOException {
		// A directory gets its own entry ending in "/" before its children, so empty folders
		// survive; anything neither file nor directory is skipped.
		if (file.isDirectory()) {
			out.putNextEntry(new ZipEntry(name + "/"));
			out.closeEntry();
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					add(out, child, name + "/" + child.getName());
				}
			}
		} else if (file.isFile()) {
			out.putNextEntry(new ZipEntry(name));
			InputStream in = new FileInputStream(file);
			try {
				copy(in, out);
			} finally {
				in.close();
			}
			out.closeEntry();
		}
	}

	public static void unzip(File zip, File folder) throws IOException {
		ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
		try {
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null) {
				File target = new File(folder, entry.getName());
				// Canonical paths resolve ".." and links, so an entry such as "../x" falls outside
				// base and is rejected before anything is written.
				String base = folder.getCanonicalPath();
				String path = target.getCanonicalPath();
				if (!path.equals(base) && !path.startsWith(base + File.separator)) {
					throw new IOException("Entry outside target folder: " + entry.getName());
				}
				if (entry.isDirectory()) {
					target.mkdirs();
				} else {
					// The parent folders are created because a file entry may come before its
					// directory entries, or without them.
					target.getParentFile().mkdirs();
					OutputStream out = new FileOutputStream(target);
					try {
						copy(in, out);
					} finally {
						out.close();
					}
				}
			}
		} finally {
			in.close();
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int read;
		while ((read = in.read(buffer)) > 0) {
			out.write(buffer, 0, read);
		}
	}
}
