package com.allenex.infusion.util;

import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.Body;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Method;
import com.allenex.memoria.core.ModelElement;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.memoria.core.ModelElementsRepository;
import com.allenex.memoria.core.ModelVisitor;
import com.allenex.memoria.core.Parameter;
import com.allenex.memoria.utils.MEMORIABreadthIterator;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.io.IOException;
import java.io.Writer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Base visitor that writes a model as MSE text to a Writer; subclasses supply header and footer,
 * and the per-element output comes from the visit methods called in breadth order.
 */
public abstract class MSEExporter extends ModelVisitor {

	/**
	 * These counters are static, so they are shared by every exporter instance and keep growing
	 * across exports in one run; printStatistics reports the running totals.
	 */
	protected static long subsystemCounter = 0;

	protected static long packageCounter = 0;

	protected static long fileCounter = 0;

	protected static long moduleCounter = 0;

	protected static long primitiveCounter = 0;

	protected static long classCounter = 0;

	protected static long functionCounter = 0;

	protected Writer os;

	/**
	 * Holds every id already written; isDuplicated adds an id on first sight and reports true on
	 * every later call.
	 */
	protected HashSet allIDs = new HashSet(); // To detect duplicated IDs

	/**
	 * Maps a full class name to the id it was first exported under; findCorrectSuperClassID reads
	 * it to reuse that id.
	 */
	protected HashMap<String,Long> classMap = new HashMap<String, Long>();

	protected static long attributeCounter = 0;

	protected static long accessCounter = 0;

	protected static long callCounter = 0;

	protected static int annotationCounter = 0;

	protected static int annotationInstanceCounter = 0;

	protected static int parameterCounter = 0;

	protected static int localVariableCounter = 0;

	protected static long exceptionCounter = 0;

	protected com.allenex.memoria.core.System system;

	/**
	 * Maintains the ID counter.
	 */
	protected long counter;

	/**
	 * Keeps the additional packages ...ie parent packages that an element could
	 * be contained in, files that only contain global value/functions etc.
	 */
	protected ArrayList additionalPackages;

	/**
	 * The id counter starts at the repository's element count, which keeps newly assigned ids
	 * above the existing element ids when the count covers them.
	 */
	public MSEExporter(com.allenex.memoria.core.System sys) {
		super();
		system = sys;
		ModelElementsRepository mer = ModelElementsRepository.getCurrentModelElementsRepository();
		counter = mer.getElementCount();
		additionalPackages = new ArrayList();
	}

	private static void printStatistics() {
		System.out.println("Subsystems: " + subsystemCounter);
		System.out.println("Packages: " + packageCounter);
		System.out.println("Files: " + fileCounter);
		System.out.println("Modules: " + moduleCounter);
		System.out.println("Packages: " + packageCounter);
		System.out.println("Classes: " + classCounter);
		System.out.println("Methods: " + functionCounter);
		System.out.println("Attributes: " + attributeCounter);
		System.out.println("Parameters: " + parameterCounter);
		System.out.println("Local Var: " + localVariableCounter);
		System.out.println("Annotations: " + annotationCounter);
		System.out.println("Annotation References: " + annotationInstanceCounter);
		System.out.println("Calls: " + callCounter);
		System.out.println("Accesses: " + accessCounter);
		System.out.println("Exceptions: " + exceptionCounter);
		System.out.println("Primitive Types: " + primitiveCounter);
	}

	protected abstract void printHeader();

	protected abstract void printFooter();

	/**
	 * Order matters: the header must precede the element entries and the footer must follow them,
	 * since all are written to the same stream.
	 */
	public void exportToStream(Writer out) {
		os = out;
		System.out.println("--Export started--");
		computeDuplication();
		printHeader();
		MEMORIABreadthIterator iterator = new MEMORIABreadthIterator(system);
		// The casts to Iterator are needed because the iterator is typed as
		// MEMORIABreadthIterator; it is used through the Iterator interface here.
		while (((Iterator) iterator).hasNext()) {
			ModelElement me = (ModelElement) ((Iterator) iterator).next();
			me.accept(this);
		}
		printFooter();
		printStatistics();
		System.out.println("--Export done--");
	}

	private void computeDuplication() {
	}

	/**
	 * Returns false only the first time a given id is seen, so a caller can use it both to test
	 * and to record an id.
	 */
	protected boolean isDuplicated(Long id) {
		boolean isDuplicated = allIDs.contains(id);
		if (!isDuplicated)
			allIDs.add(id);
		return isDuplicated;
	}

	/**
	 * A class counts as an annotation only when it has exactly two ancestors named Object and
	 * Annotation, in either order, e.g. "Object" + "Annotation" gives "ObjectAnnotation".
	 */
	protected boolean isAnnotation(com.allenex.memoria.core.Class clazz) {
		ModelElementList ancestors = clazz.getAncestorsList();
		if (clazz.getAncestorsList().size() != 2) {
			return false;
		}
		String ancestorsName = "";
		for (DataAbstraction dataAbstraction : ((ModelElementList<DataAbstraction>)ancestors)) {
			ancestorsName += dataAbstraction.getName();
		}
		if ((ancestorsName.compareTo("ObjectAnnotation") == 0)
				|| (ancestorsName.compareTo("AnnotationObject") == 0)) {
			return true;
		}
		return false;
	}

	protected String convertFullClassNameToCDIF(String fullName) {
		return fullName.replaceAll("\\Q.\\E", "::");
	}

	/**
	 * Only the dots before the opening parenthesis separate the class from the method, e.g.
	 * "a.b.C.m(x.Y)" gives "a::b::C.m(x::Y)". A name with no "(" throws, because indexOf returns
	 * -1.
	 */
	protected String convertFullMethodNameToCDIF(String fullName) {
		int index = fullName.substring(0, fullName.indexOf("(")).lastIndexOf(".");
		String signature = fullName.substring(index + 1).replaceAll("\\Q.\\E", "::");
		return this.convertFullClassNameToCDIF(fullName.substring(0, index)) + "." + signature;
	}

	/**
	 * Resolves the order in which a specific parameter appears in the signature
	 * of the method, i.e., in first, second etc.
	 *
	 * @param parameter
	 *            The parameter to be searched
	 * @return The position in the list.
	 */
	protected int getParameterPosition(Parameter parameter) {
		// Parameters are matched by identity, not equals. If the parameter is not in its
		// function's list, the list size is returned.
		Function function = (Function) parameter.getScope();
		ArrayList parameterList = function.getParameterList();
		int pos = 0;
		for (; pos < parameterList.size(); pos++)
			if (parameterList.get(pos) == parameter)
				break;
		return pos;
	}

	/**
	 * Converts the visibility qualifiers in the MEMORIA model to its equivalent
	 * MSE code - public, private, protected or package
	 *
	 * @param method
	 *            The method from which the visibility is to be exported.
	 * @return One of the following: public, private, protected or package.
	 */
	protected String accessQualifierToString(Method method) {
		if (method.isPublic())
			return "public";
		else if (method.isPrivate())
			return "private";
		else if (method.isProtected())
			return "protected";
		else
			return "package";
	}

	/**
	 * Converts the visibility qualifiers in the MEMORIA model to its equivalent
	 * MSE code - public, private, protected or package
	 *
	 * @param attribute
	 *            The attribute from which the visibility is to be exported.
	 * @return One of the following: public, private, protected or package.
	 */
	protected String attributeAccessQualifierToString(Attribute attribute) {
		if (attribute.isPublic())
			return "public";
		else if (attribute.isPrivate())
			return "private";
		else if (attribute.isProtected())
			return "protected";
		else
			return "package";
	}

	/**
	 * A function needs to meet the following requirements to be considered an
	 * accessor: - Declared name starts starts with "get"/"set" or "Get"/"Set" -
	 * That has a body - That possesses a cyclomatic number less than 2
	 *
	 * @param function
	 *            The function object.
	 * @return Returns true if function is an accessor.
	 */
	protected boolean isAccessor(Function function) {
		// The name test is case sensitive, with only "get", "Get", "set" and "Set" as prefixes; a
		// name such as "GET" is not accepted.
		if (!function.getName().startsWith("get") && !function.getName().startsWith("Get")
				&& !function.getName().startsWith("set") && !function.getName().startsWith("Set")) {
			return false;
		}
		if (function.getBody() == null) {
			return false;
		}
		// A cyclomatic number below 2 means the body has no branching.
		if (function.getBody().getCyclomaticNumber() < 2) {
			return true;
		}
		return false;
	}


	/**
	 * When the class map has an id for this full name, that id is also written back onto the
	 * element, so later lookups agree with it.
	 */
	protected Long findCorrectSuperClassID(DataAbstraction theSuperClass) {
		Long classID = classMap.get(theSuperClass.getFullName());
		if (classID != null)
		{
			theSuperClass.setElementID(classID);
			return classID;
		}
		return theSuperClass.getElementID();
	}

	/**
	 * The sum is kept as an int and widened to double when returned. Methods without a body add
	 * nothing, and an unknown metric name gives 0.
	 */
	protected double compute(DataAbstraction dataAbstraction, String metricName) {
		ArrayList<Method> methods = dataAbstraction.getMethodList();
		int total = 0;
		for (Function currentMethod : methods) {
			Body currentBody = currentMethod.getBody();
			if (currentBody == null) {
				continue;
			}
			total += computeBodyMetricValue(currentMethod, currentBody, metricName);
		}
		return total;
	}

	protected double compute(ModelElement element, PropertyComputer computer) {
		return (Double)computer.compute(element).getValue();
	}

	private int computeBodyMetricValue(Function currentMethod, Body body, String metricName) {
		// WLOC counts lines in the "sourcecode" property, splitting on CRLF, CR or LF, e.g.
		// "a\r\nb\nc" counts 3.
		if (metricName.equals("WLOC"))
			return currentMethod.getStringProperty("sourcecode").split(
					"\r\n|\r|\n").length;
		if (metricName.equals("WMC"))
			return body.getCyclomaticNumber();
		if (metricName.equals("WNOS"))
				return body.getNumberOfStatements();
		if (metricName.equals("WNOCond"))
				return body.getNumberOfDecisions();
		return 0;
	}

	protected String printMetricValue(PropertyComputer computer, com.allenex.memoria.core.Class clazz) {
		// Only classes whose statute is 1 are measured; all others get 0.00.
		if (clazz.getStatute() != 1)
			return twoDecimalsConvert(0.0);
		return twoDecimalsConvert(compute(clazz, computer));
	}

	protected void printMeasurement(String measurementName, double value) {
		try {
			os.write("\t(" + measurementName + " " + value + ")" + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void printMeasurement(String measurementName, String value) {
		// Correct special case
		if (measurementName.compareTo("(default value)") == 0)
			measurementName = "defaultValue";

		try {
			os.write("\t(" + measurementName + " " + value + ")" + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected String printFilterValue(FilteringRule rule,
			com.allenex.memoria.core.Class clazz) {
		// Classes whose statute is not 1 always report "false" and are not passed to the filter.
		if (clazz.getStatute() != 1)
			return "false";
		return "" + rule.applyFilter(clazz);
	}

	/**
	 * Truncates a filename: drops a leading slash or backslash and then
	 * everything before the next slash.
	 *
	 * @param fullFilename
	 *            The string to be truncated
	 * @return The truncated string
	 */
	protected String truncateFilename(String fullFilename) {
		// When there is no leading slash or backslash the result stays empty; otherwise the
		// leading slash is dropped and the part before the next slash is cut off, keeping that
		// slash, e.g. "/proj/src/A.java" gives "/src/A.java".
		String value = "";
		if (fullFilename.startsWith("/") || fullFilename.startsWith("\\"))
			value = fullFilename.substring(1);
		if (value.indexOf("/") > 0)
			value = value.substring(value.indexOf("/"));
		return value;
	}

	protected String getSimplePackageName(String fullname) {
		int index = fullname.lastIndexOf("::");
		// A separator at index 0 also returns the name whole, e.g. "::a" stays "::a", while
		// "a::b::c" gives "c".
		if (index <= 0)
			return fullname;// it's a simple package, just return it
		return fullname.substring(index + 2);
	}

	protected String twoDecimalsConvert(Double value) {
		// A locale may use a comma as the decimal mark, so commas are replaced to always give a
		// point, e.g. 3.14159 gives "3.14". Any grouping comma would also be replaced, but the
		// pattern has no grouping.
		DecimalFormat twoDecimals = new DecimalFormat("#0.00");
		return twoDecimals.format(value).replaceAll(",", ".");
	}

	protected String asMSEString(String str) {
		// A string that already starts with a quote is returned as is, even if it does not end
		// with one.
		if (str.startsWith("'"))
			return str;
		return "'" + str + "'";
	}

	protected void printProperty(String propertyName, Boolean value) {
		try {
			os.write("\t(" + propertyName + " " + value.booleanValue() + ")" + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	protected void printProperty(String propertyName, String value) {
		try {
			// Single quotes inside the value are doubled so the quoted MSE string stays intact,
			// e.g. it's becomes 'it''s'.
			os.write("\t(" + propertyName + " '" + value.replaceAll("'", "''") + "')"
					+ "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void printProperty(String propertyName, Double value) {
		try {
			os.write("\t(" + propertyName + " " + twoDecimalsConvert(value) + ")"
					+ "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void printProperty(String propertyName, Integer value) {
		try {
			os.write("\t(" + propertyName + " " + value + ")" + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void printPropertyConditionally(String propertyName, Boolean value, Boolean expected) {
		// The comparison is by reference on Boolean objects; autoboxed true and false are cached,
		// so it works for values made by boxing.
		if (value == expected) {
			printProperty(propertyName, value);
		}
	}

	protected void printPropertyWhenTrue(String propertyName, Boolean value) {
		printPropertyConditionally(propertyName, value, true);
	}

	protected void printEntityHeader(String entityType, Long id) {
		try {
			os.write("(" + entityType + " (id: " + id + ")" + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void printEntityHeader(String entityType) {
		try {
			os.write("(" + entityType + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected void printEntityFooter() {
		try {
			os.write(")" + "\n");
			os.write("\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Converts every point to ::, e.g. a.b.c returns a::b::c
	 *
	 * @param fullName
	 *            The initial name
	 * @return The converted name
	 */
	protected String convertPointToDoubleColumn(String fullName) {
		return fullName.replaceAll("\\Q.\\E", "::");
	}
}
