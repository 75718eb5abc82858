/*
 * Computes metrics over a C or C++ source tree and appends them as one tab-separated row to an
 * output file, writing a header row first when that file is empty. canHandle checks the arguments,
 * and handle runs printMetrics. printMetrics reads a metric configuration resource into an ordered
 * map from metric name to entity names, optionally reads a subsystem file, builds the system model
 * and passes it to computeAndWriteProperties. The static loadPlugins methods separately attach
 * metric plugins to EntityTypeManager and keep their tally in a shared static counter.
 */
package com.allenex.infusion.util;

import com.allenex.infusion.metamodel.MemoriaModelBuilder;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.metamodel.Languages;
import com.allenex.metameta.metamodel.Loader;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.util.configurator.OSSubsystem;
import com.allenex.util.configurator.SubsystemConfiguration;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;

public class InFusionStatPrinter implements IStatHandler {

	/**
	 * Number of plugins attached by the last loadPlugins(String) call; it is reset to zero at the
	 * start of that call and read by the no-argument loadPlugins for its summary.
	 */
	private static int counter;

	@Override
	public boolean canHandle(String[] args) {
		// Accepts three arguments (language, source path, output file) or four, the fourth being a
		// subsystem configuration file, and the first must be "c" or "cpp"; e.g. {"cpp", "src",
		// "out.txt"} passes, while a first argument of "java" or only two arguments fail.
		if (((args.length == 3) && (args[0].equals("c") || args[0].equals("cpp")))
				|| ((args.length == 4) && (args[0].equals("c") || args[0].equals("cpp")))) {
			return true;
		}
		return false;
	}

	@Override
	public void handle(String[] args) {
		// Any failure, including a model that could not be built, is printed to the error stream
		// and not rethrown.
		try {
			printMetrics(args);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Expects arguments that passed canHandle, since args[1] and args[2] are read without a length
	 * check.
	 */
	private void printMetrics(String[] args) throws Exception {
		Map<String, List<String>> metricsIdentifiers;

		// parse args
		if (args[0].equals("c")) {
			// Anything other than "c" selects the C++ list; after canHandle only "c" or "cpp" can
			// reach here.
			metricsIdentifiers = parseConfigFile(getCMetrics());
		} else {// args[0].equals("cpp")
			metricsIdentifiers = parseConfigFile(getCPPMetrics());
		}
		SubsystemConfiguration subsystemConfiguration = null;
		// With a fourth argument the subsystem file is read; every rejected file falls back to a
		// null configuration, the same as having no file.
		if (args.length == 4) {
			subsystemConfiguration = new SubsystemConfiguration(args[1]);
			BufferedReader bufferedReader = new BufferedReader(new FileReader(args[3]));// if the file does not exist the ui should break with an exception
			boolean readConfigFile = SubsystemConfiguration.readConfigFile(subsystemConfiguration, bufferedReader);
			if (readConfigFile) {// file read successful			
				List<OSSubsystem> allSubsystems = subsystemConfiguration.getAllSubsystems();
				Set<String> subsystemNames = new HashSet<String>();
				for (OSSubsystem osSubsystem : allSubsystems) {
					subsystemNames.add(osSubsystem.getName());
				}
				// A set drops repeated names, so a set smaller than the list means two subsystems
				// share a name; e.g. subsystems named A, B and A give a set of two against a list
				// of three.
				if (allSubsystems.size() != subsystemNames.size()) {
					System.err.println(
							"The format of the file that configures your subystems does not conform with the specifications. The names of the subsystems cannot be duplicated. It will be ignored");
					subsystemConfiguration = null;
				}
			} else {
				System.err.println(
						"The format of the file that configures your subystems does not conform with the specifications. It will be ignored");
				subsystemConfiguration = null;
			}
		}
		// The model is requested with "cpp" for both "c" and "cpp" input.
		com.allenex.memoria.core.System mySystem = parseCodeAndBuildModel(subsystemConfiguration, "cpp", args[1]);
		if (mySystem == null) {
			throw new InFusionStatException("Model could not be built!");
		}
		try {
			computeAndWriteProperties(args[2], mySystem, metricsIdentifiers);
		} catch (InvalidConfigFileArgumentNumberException e) {
			e.printStackTrace();
			// A config argument-count error ends the whole process with status 1, whereas other
			// exceptions propagate up to handle.
			System.exit(1);
		}
	}

	/**
	 * Appends a row made of the system name and then one value per metric and entity pair, in the
	 * map's insertion order so the row lines up with the header; every cell except the last is
	 * followed by a tab.
	 */
	private void computeAndWriteProperties(String metricFilePath, com.allenex.memoria.core.System mySystem, Map<String, List<String>> metricsIdentifiers)
			throws InvalidConfigFileArgumentNumberException, IOException {
		
		// Values get at most two decimals and always a '.' separator whatever the locale; e.g.
		// 3.14159 is written as 3.14 and 2.0 as 2.
		DecimalFormatSymbols sy = new DecimalFormatSymbols(Locale.getDefault());
		sy.setDecimalSeparator('.');//force the decimal separator to be '.'
		DecimalFormat df = new DecimalFormat("0.##", sy);
		BufferedWriter bw;
		File outFile = new File(metricFilePath);
		if (!outFile.exists()) {
			outFile.createNewFile();
		}
		// Append mode makes each run add a row below earlier ones; a new or empty file still has
		// length zero after opening, which is what triggers the header.
		bw = new BufferedWriter(new FileWriter(outFile, true));

		//writing header
		if (outFile.length() == 0) { // the file is empty
			//write the column headers
			bw.write("Project\t");
			// Counts metrics; together with the entity index it finds the last column even when a
			// metric has several entities.
			int i = 0;
			for (String metricIdentifier : metricsIdentifiers.keySet()) {
				String name = metricIdentifier;
				List<String> identifiers = metricsIdentifiers.get(metricIdentifier);
				// A metric with several entities gets one column per entity; e.g. a metric X with
				// entities method and function yields headers X[method] and X[function].
				if (identifiers.size() > 1) {
					//we have multiple column headers for this metric
					for (int j = 0; j < identifiers.size(); j++) {
						String anEntity = identifiers.get(j);
						// Only the very last column, the last entity of the last metric, omits the
						// trailing tab.
						if (i != metricsIdentifiers.keySet().size() - 1 || j != identifiers.size() - 1) { //writing the metric [entity] pair followed by tab
							bw.write(name + "[" + anEntity + "]" + "\t");
						} else {
							bw.write(name + "[" + anEntity + "]");
						}
					}
				} else {//normal behaviour
					if (i != metricsIdentifiers.keySet().size() - 1) {   //write the name followed by tab
						bw.write(name + "\t");
					} else {
						bw.write(name);
					}
				}
				i++;
			}
			bw.newLine();
		}

		//compute the metrics and write them to the file
		bw.write(extractSystemName(mySystem) + "\t");
		// Metrics are visited in the same key order as the header, with i and j in the same roles,
		// so each value lands under its own column.
		Iterator<String> iter = metricsIdentifiers.keySet().iterator();
		int i = 0;
		while (iter.hasNext()) {
			String aName = iter.next();
			List<String> entityNames = metricsIdentifiers.get(aName);
			int j = 0;
			try {
				System.out.print(" Computing metric " + aName);
				for (; j < entityNames.size(); j++) {
					String anEntity = entityNames.get(j);
					GroupEntity group = null;
					// "system" wraps the whole model in a one-element group, while any other
					// entity name looks up the group named "<entity> group".
					if (anEntity.equals("system")) {
						ArrayList entities = new ArrayList();
						entities.add(mySystem);
						group = new GroupEntity(entities);
					} else {
						group = mySystem.getGroup(anEntity + " group");
					}
					if ((anEntity.compareTo("method") == 0) || (anEntity.compareTo("function") == 0)) {
						// Method and function groups are narrowed with the "is model" filter
						// before the metric is read.
						group = group.applyFilter("is model");
					}
					ResultEntity result = group.getProperty(aName);
					// A missing result writes NaN for this entity, so the values after it in
					// the row stay under their headers.
					if (result == null) {
						//we do not have this results.
						System.out.println("property " + aName + " returned NULL for system " + mySystem.getName());
						bw.write((i != metricsIdentifiers.keySet().size() - 1 || j != entityNames.size() - 1) ? "NaN\t" : "NaN");
						continue;
					}

					// According to the return type, the result is contained in one entity (single metrics) or in a list of entities (temporal metrics)
					Object value = result.getValue();
					Double metricValue = 0.0;
					// A list result is summed over its ResultEntity elements and skips anything
					// else, so an empty list gives 0; a single ResultEntity gives its own value,
					// and any other value type leaves 0.
					if (value instanceof List) {
						//temporal metric for example
						List<ResultEntity> values = (List) value;
						for (Object aResult : values) {
							if (aResult instanceof ResultEntity) {
								//we have an entity
								metricValue += (Double) ((ResultEntity) aResult).getValue();
							}
						}
					} else if (value instanceof ResultEntity) {
						//we have an entity and not a list
						metricValue = (Double) ((ResultEntity) value).getValue();
					}
					if (i != metricsIdentifiers.keySet().size() - 1 || j != entityNames.size() - 1) {
						bw.write(df.format(metricValue) + "\t");
					} else {
						bw.write(df.format(metricValue));
					}
				}
				System.out.println(" ... done");
			} catch (Exception e) {
				// When an exception occurs, j still points at the entity that failed, so NaN is
				// written for it and for every remaining entity of that metric, keeping the row as
				// wide as the header.
				for (; j < entityNames.size(); j++) {
					bw.write((i != metricsIdentifiers.keySet().size() - 1 || j != entityNames.size() - 1) ? "NaN\t" : "NaN");
				}
				e.printStackTrace();
			}
			i++;
		}
		bw.newLine();
		bw.close();
	}

	/**
	 * Keeps only the last "/"-separated segment of the trimmed name after dropping one trailing
	 * separator; e.g. "/a/b/proj/" becomes "proj".
	 */
	private String extractSystemName(com.allenex.memoria.core.System mySystem) {
		String systemName = mySystem.getName().trim();
		if (systemName.endsWith(File.separator)) {//there may be a separator at the end
			systemName = systemName.substring(0, systemName.length() - 1);
		}
		String[] split = systemName.split("/");
		String trimmedSystemName = split[split.length - 1];
		return trimmedSystemName;
	}

	private com.allenex.memoria.core.System parseCodeAndBuildModel(SubsystemConfiguration subsystemConfiguration, String language, String source_path)
			throws Exception {
		System.err.println("Building model for source folder " + source_path);
		MemoriaModelBuilder modelBuilder= null;
		// The metamodel is created from the source path, and its language is set to C++ before the
		// builder's current system is returned.
		MetaModel.createFrom(modelBuilder,source_path);
		MetaModel.instance().setLanguage(Languages.TYPE_CPP);
		
		return modelBuilder.getCurrentSystem();
	}

	/*
	 * Loads the metric plugins from the bin folder of the plugins bundle
	 */
	public static void loadPlugins() {
		try {
			// Locates the inFusion bundle root on disk; when the bundle is a jar, the path is
			// redirected to the plugins bundle by renaming it and removing ".jar!", and then the
			// "file:" prefix is stripped to leave a folder path.
			URL url = Platform.getBundle("com.allenex.inFusion").getEntry("/");
			url = FileLocator.resolve(url);
			String path = url.getPath();
			if (path.contains(".jar!")) {
				path = path.replaceFirst("com.allenex.inFusion", "com.allenex.infusion.plugins");
				path = path.replaceFirst(".jar!", "");
			}
			path = path.replaceFirst("file:", "");
			loadPlugins(path);
			System.out.println(counter + " plugins successfully loaded!\n");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds each name the loader lists from the "bin" folder and counts and attaches those that
	 * yield a plugin; "bin" is appended directly, so path must end with a separator, and an
	 * exception stops the loop with counter holding the plugins attached so far.
	 */
	private static void loadPlugins(String path) {
		Loader loader = new Loader(path + "bin");
		Iterator it = loader.getNames().iterator();
		System.out.println("Loading plugins from " + path + "bin");
		try {
			AbstractPlugin someCommand;
			counter = 0;
			while (it.hasNext()) {
				String s = (String) it.next();
				someCommand = loader.buildFrom(s, "plugins");
				if (someCommand != null) {
					counter++;
					EntityTypeManager.attach(someCommand);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("Loaded " + counter + " plugins");
	}

	/**
	 * Returns the text after the last separator, or the whole path when there is none; e.g.
	 * "a/b/proj" gives "proj" where the separator is "/", and a trailing separator gives an empty
	 * string.
	 */
	private String projectName(String source_path) {
		int index = source_path.lastIndexOf(File.separator);
		if (index < 0) {
			return source_path;
		}
		return source_path.substring(index + 1);
	}

	/**
	 * Reads a classpath resource whose lines have the form name(entity, entity, ...) and maps each
	 * name to its entity list in file order; e.g. "X( method , system )" gives X mapped to
	 * [method, system], and a repeated name replaces the earlier list. A line without exactly one
	 * '(', not ending in ')', naming an entity type EntityTypeManager does not know, or left empty
	 * rejects the whole file.
	 */
	public Map<String, List<String>> parseConfigFile(String configFileName) throws IOException, InFusionStatException {
		Map<String, List<String>> properties = new LinkedHashMap<String, List<String>>();

		BufferedReader br = new BufferedReader(new InputStreamReader(this.getClass().getResourceAsStream(configFileName)));
		String strLine;
		while ((strLine = br.readLine()) != null) {
			strLine = strLine.trim();
			String[] split = strLine.split("\\(");
			if (split.length != 2) {
				throw new InFusionStatException("Your config file does not conform with the specifications");
			}
			String name = split[0].trim();
			String rest = split[1].trim();
			if (!rest.endsWith(")")) {
				throw new InFusionStatException("Your config file does not conform with the specifications");
			}
			rest = rest.replace(")", "");
			String[] names = rest.split(",");
			List<String> namesList = new ArrayList<String>();
			for (String aName : names) {
				aName = aName.trim();
				if (EntityTypeManager.getEntityTypeForName(aName) == null) {
					throw new InFusionStatException("Your config file does not conform with the specifications");
				}
				namesList.add(aName);
			}
			properties.put(name, namesList);
		}
		return properties;
	}

	@Override
	public String helpMessage() {
		String message = "c|cpp source_path output_file_path ";
		message += System.getProperty("line.separator");
		message += "\t\tc|cpp:";
		message += System.getProperty("line.separator");
		message += "\t\t\tSpecify the type of the system.";
		message += System.getProperty("line.separator");
		message += System.getProperty("line.separator");
		message += "\t\tsource_path:";
		message += System.getProperty("line.separator");
		message += "\t\t\tThe path to the system that will be analyzed.";
		message += System.getProperty("line.separator");
		message += System.getProperty("line.separator");

		message += "\t\toutput_file_path:";
		message += System.getProperty("line.separator");
		message += "\t\t\tA file that will be used as output for the metrics computed on the given system";
		message += System.getProperty("line.separator");
		message += System.getProperty("line.separator");

		return message;
	}

	public String getCMetrics() {
		return "configC.txt";
	}

	public String getCPPMetrics() {
		return "configCPP.txt";
	}

	public String getJavaMetrics() {
		return "configJAVA.txt";
	}

}
