/*
 * Parses the launch arguments into option/value pairs and answers one query per option. Each
 * getter scans all pairs, requires its option to appear exactly once and otherwise returns null;
 * getLanguage instead falls back to C++. Several getters act on the file system as they read: the
 * -mse, -mse21 and -result getters delete and recreate their file, -report creates folders, -xml
 * creates parent folders and the file, and getIgnoreRules opens a stream. Each call repeats these
 * effects.
 */
package com.allenex.infusion.batch;

import com.allenex.metameta.metamodel.Languages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArgumentsValidator {

	/**
	 * Pairs of option and value, trimmed, in argument order.
	 */
	private List<List<String>> split;
	private String[] args;
	/**
	 * Returns a new stream on the single -ignorefile path, or null when the option is absent,
	 * repeated, or names a missing file or a directory; the caller owns the stream.
	 */
	public InputStream getIgnoreRules() {
		int nb_ignorefile_command = 0;
		String thePath = null;
		for (List<String> item : split) {
			if (item.get(0).compareTo("-ignorefile") == 0) {
				nb_ignorefile_command++;
				thePath = item.get(1);
			}
		}
		if (nb_ignorefile_command == 1) {
			File ignore = new File(thePath);
			if (ignore == null || !ignore.exists() || ignore.isDirectory()) {
				System.out.println("-ignorefile argument should be a path to an existing .ign file.");
				return null;
			}
			else {
				try {
					return new FileInputStream(ignore);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	/**
	 * Expects a String[] under "application.args". Arguments pair up two at a time and an odd last
	 * argument is dropped, e.g. "-lang java -path" gives only the pair (-lang, java).
	 */
	public ArgumentsValidator(Map aRuntimeOptions) {
		super();
		args = (String [])aRuntimeOptions.get("application.args");
		split = new ArrayList<List<String>>();
		for (int i = 1; i < args.length; i+=2) {
			List<String> aList = new ArrayList<String>();
			aList.add(args[i-1].trim());
			aList.add(args[i].trim());
			split.add(aList);
		}
	}

	/**
	 * Help means no arguments at all or exactly "-help"; "-help" together with other arguments is
	 * not treated as help.
	 */
	public boolean isHelpCommand() {
		if ((args.length == 1 && args[0].compareTo("-help") == 0) || args.length == 0)
			return true;
		else return false;
	}

	/**
	 * Exactly one -lang maps, ignoring case, to c, cpp, java or result, and an unknown name gives
	 * null. Any other count, including a repeated -lang, gives C++.
	 */
	public Languages getLanguage() {

		int nb_langs = 0;
		String theLang = "";
		for( List<String> item : split ) {
			if (item.get(0).compareTo("-lang") == 0) {
				nb_langs++;
				theLang = item.get(1);
			}
		}


		if (nb_langs == 1) {
			if (theLang.compareToIgnoreCase("c") == 0)
				return Languages.TYPE_C;
			if (theLang.compareToIgnoreCase("cpp") == 0)
				return Languages.TYPE_CPP;
			if (theLang.compareToIgnoreCase("java") == 0)
				return Languages.TYPE_JAVA;
			if (theLang.compareToIgnoreCase("result") == 0)
				return Languages.TYPE_RESULT;
			return null;
		}

		return Languages.TYPE_CPP;
	}

	/**
	 * Returns null as soon as any -path value does not exist, or when -path is not given exactly
	 * once; one trailing separator is stripped.
	 */
	public String getSourcePath() {

		int nb_langs = 0;
		String thePath = "";
		for( List<String> item : split ) {
			if (item.get(0).compareTo("-path") == 0) {
				nb_langs++;
				thePath = item.get(1);
				File file = new File(thePath);
				if (!file.exists()) {
					return null;
				}
			}
		}


		if (nb_langs == 1) {
			if ( thePath.endsWith(File.separator) ) {
				thePath = thePath.substring(0,thePath.length() - 1);
			}
			return thePath;
		}
		else return null;

	}

	/**
	 * Uses a single -projectname value. Otherwise the name is the last segment of the source path,
	 * e.g. /work/proj gives proj, and it is null when there is no valid source path.
	 */
	public String getProjectName() {
		int nb_langs = 0;
		String name = "";

		for( List<String> item : split ) {
			if (item.get(0).compareTo("-projectname") == 0) {
				nb_langs++;
				name = item.get(1);				
			}
		}


		if (nb_langs == 1) {
			return name;
		}
		else {
			String path = this.getSourcePath();
			// Strips trailing separators before the last segment is taken.
			while (path != null && path.endsWith( File.separator ) ) {
				path = path.substring(0,path.lastIndexOf( File.separator ) );
			}
			if (path != null) {
				int lastIndexOfFileSeparator = path.lastIndexOf( File.separator );
				if (lastIndexOfFileSeparator == -1) return path;
				else  
					return path.substring( lastIndexOfFileSeparator + 1 );
			}
			else return null;
		}

	}

	/**
	 * Each -mse value is deleted if present and created empty, and a creation failure returns null
	 * at once; the path is returned only for exactly one -mse.
	 */
	public String getMSEfile() {

		int nb_mse = 0;
		String thePath = "";
		for( List<String> item : split ) {
			if (item.get(0).compareTo("-mse") == 0) {
				nb_mse++;
				thePath = item.get(1);
				File file = new File(thePath);
				if (file.exists()) {
					file.delete();
				}
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				}

			}
		}
		if (nb_mse == 1) return thePath;
		else return null;
	}
	/**
	 * Same as getMSEfile for -mse21, but it also prints the path that could not be created.
	 */
	public String getMSE21file() {

		int nb_mse = 0;
		String thePath = "";
		for( List<String> item : split ) {
			if (item.get(0).compareTo("-mse21") == 0) {
				nb_mse++;
				thePath = item.get(1);
				File file = new File(thePath);
				if (file.exists()) {
					file.delete();
				}
				try {
					file.createNewFile();
				} catch (IOException e) {
					System.out.println("the path is incorrect "+thePath);
					e.printStackTrace();
					return null;
				}

			}
		}
		if (nb_mse == 1) return thePath;
		else return null;
	}

	/**
	 * Creates each -report folder if it is missing; returns null when a value exists but is not a
	 * directory, or when -report is not given exactly once.
	 */
	public String getReportFolder() {

		int nb_report = 0;
		String thePath = "";
		for( List<String> item : split ) {
			if (item.get(0).compareTo("-report") == 0) {
				nb_report++;
				thePath = item.get(1);
				File file = new File(thePath);
				if (!file.exists()) {
					file.mkdirs();
				}

				if (file.exists() && !file.isDirectory())
					return null;
			}
		}
		if (nb_report == 1) return thePath;
		else return null;
	}

	/**
	 * Creates the parent folders and an empty file for each -xml value, leaving an existing file's
	 * contents in place; returns null when creation fails or when -xml is not given exactly once.
	 */
	public String getXMLFile() {

		int nb_xml = 0;
		String thePath = "";
		for( List<String> item : split ) {
			if (item.get(0).compareTo("-xml") == 0) {
				nb_xml++;
				thePath = item.get(1);
				File file = new File(thePath);
				if (!file.exists() && file.getParentFile() != null) {
					file.getParentFile().mkdirs();
				}

				try {
					file.createNewFile();
				} catch (IOException e) {
					System.out.println("Cannot create file "+ thePath);
					return null;
				}
			}
		}
		if (nb_xml != 1) return null;
		else return thePath;
	}

	/**
	 * Each -result value is deleted if present and created empty; the path is returned only for
	 * exactly one -result.
	 */
	public String getResultFile() {
		int nb_result = 0;
		String thePath = "";
		for( List<String> item : split ) {
			if (item.get(0).compareTo("-result") == 0) {
				nb_result++;
				thePath = item.get(1);
				File file = new File(thePath);
				if (file.exists()) {
					file.delete();
				}
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				}

			}
		}
		if (nb_result == 1) return thePath;
		else return null;
	}

	/**
	 * Builds the usage text printed for the help command, with its sections separated by the
	 * platform line separator.
	 */
	public String helpMessage() {
		String message = "NAME";
		message += System.getProperty("line.separator");
		message += "\t\tinFusionC - run inFamix in the command line";
		message += System.getProperty("line.separator");
		message += System.getProperty("line.separator");

		message += "SYNOPSIS";
		message += System.getProperty("line.separator");
		message += "\t\tinFusionC -lang java|c|cpp|result -path source_path  [-mse path_to_mse_file]\n\t\t\t [-mse21 path_to_mse21_file] - production license only\n\t\t\t [-report path_to_report_folder] - production license only\n\t\t\t [-result path_to_result_file] - production license only\n";
		message += System.getProperty("line.separator");
		message += "\t\tinFusionC -help";
		message += System.getProperty("line.separator");
		message += System.getProperty("line.separator");

		message += "OPTIONS";
		message += System.getProperty("line.separator");
		message += "\t\t-lang - the language of the system (by default C++) or the \"result\" project type";
		message += System.getProperty("line.separator");
		message += "\t\t-path - the path to a folder containing the source files(in the case of the java, c or cpp language) or to a .result (in the case of \"result\" language)";
		message += System.getProperty("line.separator");
		message += "\t\t-mse - output Famix 3.0 file (must have the .mse extension) ";
		message += System.getProperty("line.separator");
		message += "\t\t-mse21 - output Famix 2.1 file (must have the .mse extension) ";
		message += System.getProperty("line.separator");
		message += "\t\t-report - output folder for the generated reports";
		message += System.getProperty("line.separator");
		message += "\t\t-result - a file with \".result\" extension that will contain the saves the computed analysis results of inFusion for fast loading at a later time";
		return message;
	}
}
