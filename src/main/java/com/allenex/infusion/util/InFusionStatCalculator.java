/*
 * Computes statistical thresholds for one metric column of a tab-separated table whose first line
 * holds the metric names. The file path comes first in the arguments, the metric last, and an
 * optional threshold type between them. getStatisticalThreshold finds the column by its header
 * name, parses every data row, takes the mean and population standard deviation, and maps them
 * through a ThreshlodType formula, clamping negative results to zero. A metric containing an
 * operator symbol is split into two column names that are combined row by row. The file is
 * reopened for each read.
 */
package com.allenex.infusion.util;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class InFusionStatCalculator implements IStatHandler{
	/**
	 * Each constant keeps the symbol it is matched by in formulas; OR is matched by "*" and
	 * multiplies.
	 */
	public enum Operator{
		PLUS("+"),
		MINUS("-"),
		OR("*"),
		DIV("/");
		
		
		/**
		 * Matches the symbol text, so "/" yields DIV; any other text throws.
		 */
		public static Operator createOperator(String name) throws InFusionStatException{
			for(Operator value : Operator.values()){
				if(value.name.equalsIgnoreCase(name)){
					return value;
				}
			}
			throw new InFusionStatException("Unknown threshold type");
		}
		
		private final String name;
		
		private Operator(String name) {
			this.name = name;
		}

		
		public Double compute(double val1, double val2) throws InFusionStatException{
			switch (this) {
				case PLUS:
					return val1 + val2;
				case MINUS:
					return val1 - val2;
				case OR:
					return val1 * val2;
				case DIV:
					// The exception is caught per row in getStatisticalThreshold, so a zero
					// divisor drops that row instead of aborting.
					if(val2 == 0){
						throw new InFusionStatException("Skipping one line because of division by 0");
					} else {
						return val1 / val2;
					}
				default:
					throw new AssertionError("Unknown threshold type: " + this);
			}
		}
		
		
		public static boolean expressionContains(String expr){
			for(Operator value : values()){
				if(expr.contains(value.name)){
					return true;
				}
			}
			return false;
		}
		
		
		/**
		 * Uses the first operator, in declaration order, found in the text; e.g. "NOM / NOC"
		 * splits into "NOM " and " NOC", giving {"NOM", "/", "NOC"}. Operands are trimmed, and the
		 * symbol goes in right after the first non-blank operand. "A - B - C" gives an array of
		 * length 4, which the caller rejects. Returns null when no symbol occurs, so callers check
		 * expressionContains first.
		 */
		public static String[] split(String metricName){
			for(Operator value : values()){
				if(metricName.contains(value.name)){
					String[] split = metricName.split(Pattern.quote(value.name));
					String[] allStrings = new String[split.length + 1];
					int count = 0;
					for(String s : split){
						if(!s.trim().equals("")){
							allStrings[count++] = s.trim();
							if(count == 1){
								allStrings[count++] = value.name;
							}
						}
					}
					return allStrings; 
				}
			}
			return null;
		}
	}
	
	/**
	 * In compute, a is the mean and b the standard deviation; with mean 10 and deviation 4 the
	 * results are very low 4, low 6, avg 10, high 14, very high 21.
	 */
	public enum ThreshlodType{
		VERY_LOW("very low"),
		LOW("low"),
		AVG("avg"),
		HIGH("high"),
		VERY_HIGH("very high");
		
		
		/**
		 * Matches the display name ignoring case, e.g. "Very High", not the constant name
		 * VERY_HIGH.
		 */
		public static ThreshlodType createThreashold(String name) throws InFusionStatException{
			for(ThreshlodType value : ThreshlodType.values()){
				if(value.name.equalsIgnoreCase(name)){
					return value;
				}
			}
			throw new InFusionStatException("Unknown threshold type");
		}
		
		private final String name;
		
		private ThreshlodType(String name) {
			this.name = name;
		}

		public Double compute(double a, double b){
			switch (this) {
				case VERY_LOW:
					return (a - b) / (1.5);
				case LOW:
					return a - b;
						
				case AVG:
					return a;
				
				case HIGH:
					return a + b;
					
				case VERY_HIGH:
					return (a + b) * 1.5;
				default:
					throw new AssertionError("Unknown threshold type: " + this);
			}
			
		}

		public String getName() {
			return name;
		}
	}
	public static final String SEPARATOR = "\t";
	
	
	
	@Override
	public boolean canHandle(String[] args){
		// Two arguments are file and metric; three add a threshold type, unless the first is "c"
		// or "cpp".
		if(args.length == 2){
			return true;
		}
		if(args.length == 3){
			if(args[0].equals("c") || args[0].equals("cpp")){
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public void handle(String[] args){
		String filePath = args[0];
		String metricName = args[args.length - 1];
		// Prints at most six fraction digits and drops trailing zeros.
		DecimalFormat df = new DecimalFormat("#.######");

		try {
			if(args.length == 3){
				String thresholdType = args[1];
				System.out.println(thresholdType + ":" + df.format(getStatisticalThreshold(filePath, thresholdType, metricName)));
			}else{
				for(ThreshlodType thresholdType : ThreshlodType.values()){
					System.out.println(thresholdType.getName() + ":" + df.format(getStatisticalThreshold(filePath, thresholdType.getName(), metricName)));
				}
			}
		} catch (InFusionStatException e) {
			System.err.println(e.getMessage());
		} catch (IOException e) {
			System.err.println(e.getMessage());
		}
	}

	
	public double compute(String[] args) throws InFusionStatException, IOException {
		String filePath = args[0];
		String metricName = args[args.length - 1];
		if(args.length == 3){
			String thresholdType = args[1];
			return getStatisticalThreshold(filePath, thresholdType, metricName);
		}else{
			// With two arguments the first constant, VERY_LOW, is used.
			if(ThreshlodType.values().length != 0){
				ThreshlodType thresholdType = ThreshlodType.values()[0];
				return getStatisticalThreshold(filePath, thresholdType.getName(), metricName);
			}
		}
		return 0;
	}

	private double getStatisticalThreshold(String filePath, String thresholdType, String metricName) throws InFusionStatException, IOException{
		File inFile = new File(filePath);
		// Any operator symbol in the name, including a hyphen, makes it a composite formula.
		if(Operator.expressionContains(metricName)){
			String[] aux = Operator.split(metricName);
			if(aux.length != 3){
				throw new InFusionStatException("Wrong format for the formula to compute the threshold.");
			} else {
				// Each lookup and each read opens the file again from the start.
				List<Double> firstList = getMetricValues(inFile, getMetricIndex(inFile, aux[0]));
				List<Double> secondList = getMetricValues(inFile, getMetricIndex(inFile, aux[2]));
				List<Double> finalList = new ArrayList<Double>();
				
				// Both lists are read from the same data rows, so index i pairs the two values of
				// one row.
				if(firstList.size() != secondList.size()){
					throw new InFusionStatException("Your table is corrupted");
				} else {
					for(int i = 0; i < firstList.size(); i++){
						try{
							finalList.add(Operator.createOperator(aux[1]).compute(firstList.get(i), secondList.get(i)));
						}catch (InFusionStatException e) {
						}
					}
					return getStatisticalThreshold(thresholdType, finalList);
				}
			}
		} else {
			List<Double> metricValues = getMetricValues(inFile, getMetricIndex(inFile, metricName));
			return getStatisticalThreshold(thresholdType, metricValues);
		}
		
	}
	
	/**
	 * Counts the lines after the header line and returns the count as a double.
	 */
	public double getNumberOfEntries(String filePath, String metricName) throws NumberFormatException, IOException, InFusionStatException{
		File inFile = new File(filePath);
		BufferedReader br = new BufferedReader(new InputStreamReader(new DataInputStream(new FileInputStream(inFile))));
		br.readLine();
		double count = 0;
		while(br.readLine() != null){
			count ++;
		}
		br.close();
		return count;
	}
	
	private List<Double> getMetricValues(File inFile, int columnIndex) throws NumberFormatException, IOException{
		List<Double> allvalues = new ArrayList<Double>();
		BufferedReader br = new BufferedReader(new InputStreamReader(new DataInputStream(new FileInputStream(inFile))));
		String line;
		// Skips the header line so that only data rows are parsed.
		br.readLine();
		while((line = br.readLine()) != null){
			String[] buff = line.split(SEPARATOR);
			// A non-numeric cell throws NumberFormatException, and a row with fewer columns than
			// columnIndex + 1 throws an index exception.
			allvalues.add(Double.parseDouble(buff[columnIndex]));
		}
		br.close();
		return allvalues;
	}

	/**
	 * Only the header line is read; the first column whose name matches, ignoring case, gives the
	 * index.
	 */
	private int getMetricIndex(File inFile, String metricName) throws IOException, InFusionStatException{
		BufferedReader br = new BufferedReader(new InputStreamReader(new DataInputStream(new FileInputStream(inFile))));
		String line = br.readLine();
		br.close();
		String[] buff = line.split(SEPARATOR);
		for(int i = 0; i < buff.length; i++){
			if(buff[i].equalsIgnoreCase(metricName)){
				return i;
			}
		}
		throw new InFusionStatException("The metric " + metricName + " does not exist in the table");
	}
	
	/**
	 * Uses the population form, dividing by n; for 2, 4, 6 the mean is 4, squared deviations sum
	 * to 8, and the deviation is sqrt(8 / 3), about 1.633. An empty list gives NaN.
	 */
	private Double getStatisticalThreshold(String thresholdType, List<Double> values) throws InFusionStatException{
		double mean = 0;
		double standardDeviation = 0;
		for(Double aValue : values){
			mean += aValue;
		}
		int noOfValues = values.size();
		mean = mean / noOfValues;
		
		for(Double aValue : values){
			standardDeviation += Math.pow(aValue - mean, 2);
		}
		standardDeviation = Math.sqrt( standardDeviation / noOfValues);
		
		Double result = ThreshlodType.createThreashold(thresholdType).compute(mean, standardDeviation);
		
		// Negative results become 0; NaN fails this comparison and is returned unchanged.
		if(result < 0){
			return 0.;
		}
		return result;
	}

	
	@Override
	public String helpMessage(){
		String message = "metric_file [threshold_type] metric";
		message += System.getProperty("line.separator");
		message += "\t\tmetric_file:";
		message += System.getProperty("line.separator");
		message += "\t\t\tA file containing the previously computed metrics, separated by tabs. The first line in the file contains the metric names.";
		message += System.getProperty("line.separator");
		message += System.getProperty("line.separator");
		message += "\t\tthreshold_type:";
		message += System.getProperty("line.separator");
		message += "\t\t\tOne of the following:\"very low\", \"low\", \"avg\", \"high\", \"very high\"";
		message += System.getProperty("line.separator");
		message += System.getProperty("line.separator");
		message += "\t\tmetric:";
		message += System.getProperty("line.separator");
		message += "\t\t\tThis can either be a simple metric, or a composite one. An example of a composite metric is:";
		message += System.getProperty("line.separator");
		message += "\t\t\t\taverage number of methods per class: NOM / NOC";
		message += System.getProperty("line.separator");
		message += "\t\t\tIn the case of a composite metric, the arguments have to be enclosed by quotes and the operands must be separated by a white space.";
		message += System.getProperty("line.separator");
		message += System.getProperty("line.separator");
		return message;
	}
}
