package com.allenex.infusion.plugins.details.system;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;

/**
 * The Overview Pyramid of a system (Lanza and Marinescu, "Object-Oriented Metrics in Practice",
 * 2006): size and complexity on the left (NOP, NOC, NOM, LOC, CYCLO), coupling on the right
 * (CALLS, FANOUT), inheritance on top (ANDC, AHH). Each ratio is coloured by the reference value
 * it is closest to, low, average or high, taken from the book's statistics for Java and C++.
 */
public class OverviewPyramid {

	/**
	 * These three colours fill both the ratio cells and the legend swatches.
	 */
	private static final String LOW_COLOR = "#99CCFF";
	private static final String AVERAGE_COLOR = "#99FF99";
	private static final String HIGH_COLOR = "#FF9999";

	// low, average, high
	private static final double[] JAVA_CYCLO_LOC = { 0.16, 0.20, 0.24 };
	private static final double[] JAVA_LOC_NOM = { 7, 10, 13 };
	private static final double[] JAVA_NOM_NOC = { 4, 7, 10 };
	private static final double[] JAVA_NOC_NOP = { 6, 17, 26 };
	private static final double[] JAVA_CALLS_NOM = { 2.01, 2.62, 3.2 };
	private static final double[] JAVA_FANOUT_CALLS = { 0.56, 0.62, 0.68 };
	private static final double[] JAVA_ANDC = { 0.25, 0.41, 0.57 };
	private static final double[] JAVA_AHH = { 0.09, 0.21, 0.32 };

	private static final double[] CPP_CYCLO_LOC = { 0.20, 0.25, 0.30 };
	private static final double[] CPP_LOC_NOM = { 5, 10, 16 };
	private static final double[] CPP_NOM_NOC = { 4, 9, 15 };
	private static final double[] CPP_NOC_NOP = { 3, 19, 35 };
	private static final double[] CPP_CALLS_NOM = { 1.17, 1.58, 2 };
	private static final double[] CPP_FANOUT_CALLS = { 0.20, 0.34, 0.48 };
	private static final double[] CPP_ANDC = { 0.19, 0.28, 0.37 };
	private static final double[] CPP_AHH = { 0.05, 0.13, 0.21 };

	private static final int COLUMNS = 8;

	/**
	 * Always two decimals, so 0.2 prints as 0.20; the default locale decides the decimal
	 * separator.
	 */
	private final NumberFormat ratioFormat = new DecimalFormat("0.00");

	/**
	 * The pyramid as an HTML table; the counts of packages, classes and operations link to those
	 * groups.
	 */
	public String buildHTMLPyramid(AbstractEntityInterface theSystem, ILinkVisitor linkVisitor) {
		// The language is read once per call and picks the reference table for every ratio and the
		// legend text, so the cells and the legend always name the same language.
		boolean cpp = MetaModel.instance().isCpp();

		GroupEntity packages = theSystem.getGroup("package group").applyFilter("is model");
		GroupEntity classes = theSystem.getGroup("class group").applyFilter("is model");
		// Methods and functions are merged before the model filter, so NOM, LOC and CYCLO count
		// both kinds of operation together.
		GroupEntity operations = theSystem.getGroup("method group").union(theSystem.getGroup("function group")).applyFilter("is model");

		double nop = packages.size();
		double noc = classes.size();
		double nom = operations.size();
		double loc = sum(operations, "LOC");
		double cyclo = sum(operations, "CYCLO");

		// CALLS counts, per operation, the distinct operations it calls; FANOUT the distinct
		// classes those operations belong to.
		double calls = 0;
		double fanout = 0;
		for (Iterator iterator = operations.iterator(); iterator.hasNext();) {
			AbstractEntityInterface anOperation = (AbstractEntityInterface) iterator.next();
			GroupEntity called = anOperation.getGroup("outgoing called operations").distinct();
			calls += called.size();
			fanout += called.belongsTo("class").distinct().size();
		}

		// ANDC averages the direct subclasses over the classes that are not interfaces.
		GroupEntity concreteClasses = classes.applyFilter("not is interface");
		double derived = 0;
		for (Iterator iterator = concreteClasses.iterator(); iterator.hasNext();) {
			AbstractEntityInterface aClass = (AbstractEntityInterface) iterator.next();
			derived += aClass.getGroup("derived classes").size();
		}
		double andc = ratio(derived, concreteClasses.size());
		double ahh = theSystem.getNumericalPropertyAsDouble("AHH");

		// Seven rows by eight columns; every slot left null is written as an empty cell, and those
		// blanks give the staircase its shape.
		String[][] grid = new String[7][COLUMNS];
		// inheritance, on top
		grid[0][4] = ratioCell(andc, cpp ? CPP_ANDC : JAVA_ANDC);
		grid[0][5] = nameCell("ANDC");
		grid[1][4] = ratioCell(ahh, cpp ? CPP_AHH : JAVA_AHH);
		grid[1][5] = nameCell("AHH");
		// size and complexity, a staircase going down to the left
		grid[2][3] = ratioCell(ratio(noc, nop), cpp ? CPP_NOC_NOP : JAVA_NOC_NOP);
		grid[2][4] = nameCell("NOP");
		grid[2][5] = linkedValueCell(packages, linkVisitor);
		grid[3][2] = ratioCell(ratio(nom, noc), cpp ? CPP_NOM_NOC : JAVA_NOM_NOC);
		grid[3][3] = nameCell("NOC");
		grid[3][4] = linkedValueCell(classes, linkVisitor);
		grid[4][1] = ratioCell(ratio(loc, nom), cpp ? CPP_LOC_NOM : JAVA_LOC_NOM);
		grid[4][2] = nameCell("NOM");
		grid[4][3] = linkedValueCell(operations, linkVisitor);
		grid[5][0] = ratioCell(ratio(cyclo, loc), cpp ? CPP_CYCLO_LOC : JAVA_CYCLO_LOC);
		grid[5][1] = nameCell("LOC");
		grid[5][2] = valueCell(loc);
		grid[6][1] = nameCell("CYCLO");
		grid[6][2] = valueCell(cyclo);
		// coupling, on the right of the operations
		grid[4][5] = valueCell(calls);
		grid[4][6] = nameCell("CALLS");
		// Each divisor can be zero (no operations, no calls), and ratio then shows 0.00.
		grid[4][7] = ratioCell(ratio(calls, nom), cpp ? CPP_CALLS_NOM : JAVA_CALLS_NOM);
		grid[5][5] = valueCell(fanout);
		grid[5][6] = nameCell("FANOUT");
		grid[5][7] = ratioCell(ratio(fanout, calls), cpp ? CPP_FANOUT_CALLS : JAVA_FANOUT_CALLS);

		StringBuilder html = new StringBuilder();
		// Each cell string already carries its own td element, so only the row tags are added
		// here.
		html.append("<table class=\"pyramid\" cellspacing=\"0\" cellpadding=\"4\">");
		for (String[] row : grid) {
			html.append("<tr>");
			for (String cell : row) {
				html.append(cell == null ? "<td></td>" : cell);
			}
			html.append("</tr>");
		}
		html.append("</table>");
		html.append(legend(cpp));
		return html.toString();
	}

	/**
	 * The sum of a numerical property over a group; 0 for an empty group.
	 */
	private static double sum(GroupEntity group, String property) {
		// Returning early means aggregate is never asked to sum an empty group.
		if (group.size() == 0) {
			return 0;
		}
		// The cast requires the aggregated value to be a Double; any other type throws
		// ClassCastException.
		return ((Double) group.getProperty(property).aggregate("sum").getValue()).doubleValue();
	}

	/**
	 * A ratio that is 0 when the divisor is 0, so an empty system shows zeros.
	 */
	private static double ratio(double dividend, double divisor) {
		// For example, a system with no packages shows 0.00 for NOC/NOP, and that cell is coloured
		// low.
		return divisor == 0 ? 0 : dividend / divisor;
	}

	/**
	 * The colour of the reference value (low, average, high) nearest to the value.
	 */
	private static String colorFor(double value, double[] thresholds) {
		// The boundaries are the midpoints between neighbouring reference values. With
		// JAVA_LOC_NOM {7, 10, 13}, 8.5 or less is low, 11.5 or more is high, and anything between
		// is average. A value exactly on a midpoint goes to low or high, never to average.
		if (value <= (thresholds[0] + thresholds[1]) / 2) {
			return LOW_COLOR;
		}
		if (value >= (thresholds[1] + thresholds[2]) / 2) {
			return HIGH_COLOR;
		}
		return AVERAGE_COLOR;
	}

	private String ratioCell(double value, double[] thresholds) {
		return "<td align=\"right\" bgcolor=\"" + colorFor(value, thresholds) + "\">" + ratioFormat.format(value) + "</td>";
	}

	private static String nameCell(String name) {
		return "<td align=\"center\" bgcolor=\"#EEEEEE\"><b>" + name + "</b></td>";
	}

	private static String valueCell(double value) {
		// The cast truncates toward zero, so 12.9 is shown as 12; the summed LOC and CYCLO are
		// shown the same way.
		return "<td align=\"right\">" + (long) value + "</td>";
	}

	private static String linkedValueCell(GroupEntity group, ILinkVisitor linkVisitor) {
		return "<td align=\"right\">" + new HTMLString().link(group, linkVisitor) + "</td>";
	}

	private String legend(boolean cpp) {
		return "<p><small>Ratios are coloured by the " + (cpp ? "C++" : "Java")
				+ " reference values they are closest to: <span style=\"background-color:" + LOW_COLOR + "\">&nbsp;low&nbsp;</span> "
				+ "<span style=\"background-color:" + AVERAGE_COLOR + "\">&nbsp;average&nbsp;</span> "
				+ "<span style=\"background-color:" + HIGH_COLOR + "\">&nbsp;high&nbsp;</span>.</small></p>";
	}
}
