package com.allenex.infusion.plugins.filters;

import com.allenex.infusion.util.InFusionStatException;
import com.allenex.metameta.metamodel.Languages;
import com.allenex.metameta.metamodel.MetaModel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.MissingResourceException;
import java.util.Properties;

/**
 * Retrieves the threshold values from the properties file
 * 
 * <p>
 * This class performs lazy-loading of the threshold values.
 */

public class Threshold {

    /**
     * Supported operators.
     * <p>
     * Annotate between squared brackets the operators with least precedence.
     */
    public static enum Operator {
        /**
         * The value stored for OR is "*", so OR multiplies, and "*" is the text the parser looks
         * for.
         */
        PLUS("+"), MINUS("-"), OR("*"), DIV("/");

        private final String name;

        /**
         * Creates an operator given its text name.
         * 
         * @throws InFusionStatException
         */
        public static Operator createOperator(String name)
                throws InFusionStatException {

            for (Operator value : values()) {
                if (value.name.equalsIgnoreCase(name)) {
                    return value;
                }
            }
            // Matching ignores case; a name that matches no operator symbol is rejected.
            throw new InFusionStatException("Unknown threshold type");
        }

        /*
         * Returns the operator name, enclosed in square brackets for PLUS and
         * OR.
         */
        public static String getPattern(String name) throws InFusionStatException {

            for (Operator value : values()) {
                if (value.name.equalsIgnoreCase(name)) {
                    // PLUS and OR come back inside square brackets, as a character class,
                    // presumably for use in a regular expression.
                    if (value.equals(PLUS) || value.equals(OR)) {
                        return "[" + name + "]";
                    } else {
                        return name;
                    }
                }
            }
            throw new InFusionStatException("Unknown threshold type");
        }

        Operator(String name) {
            this.name = name;
        }

        public Double compute(double op1, double op2)
                throws InFusionStatException {
            switch (this) {
            case PLUS:
                return op1 + op2;
            case MINUS:
                return op1 - op2;
            case OR:
                return op1 * op2;
            case DIV:
                // A zero divisor raises an exception instead of giving Infinity or NaN.
                if (op2 == 0) {
                    throw new InFusionStatException(
                            "Skipping one line because of division by 0");
                }
                return op1 / op2;
            }
            throw new AssertionError("Unknown threshold type: " + this);
        }

        /**
         * Checks if the given expression contains an operation.
         * 
         * @param expr
         *            the expression to be checked
         * @return <code>true</code> if the expression contains algebraic
         *         operations; <code>false</code> otherwise
         */
        public static boolean expressionContains(String expr) {
            for (Operator value : values()) {
                // This is a plain substring test, so a name like "A-B" counts as an expression,
                // and so does a leading "-" in a negative number.
                if (expr.contains(value.name)) {
                    return true;
                }
            }
            return false;
        }

        public static double computeExpression(Properties properties,
                String thresholdName) throws InFusionStatException {
            String name = null;
            // Operators are tried in the order PLUS, MINUS, OR, DIV, and each expression is split
            // at the last occurrence of the first one found. So "A*B+C" becomes "A*B" and "C",
            // and "A-B-C" becomes "A-B" and "C", which is (A-B)-C.
            for (Operator value : values()) {
                if (thresholdName.contains(value.name)) {
                    double first = computeExpression(properties, thresholdName
                            .substring(0, thresholdName.lastIndexOf(value.name))
                            .trim());
                    // The "+ 1" skips the operator itself, which only works because every symbol
                    // is one character long.
                    double second = computeExpression(properties, thresholdName
                            .substring(thresholdName.lastIndexOf(value.name) + 1)
                            .trim());
                    return value.compute(first, second);
                }
            }
            try {
                String language = thresholdLanguage;
                for (Languages aLanguage : Languages.values()) {
                    if (thresholdName.endsWith("_"
                            + aLanguage.getMetricDescription()))
                        language = aLanguage.getMetricDescription();
                }
                // A name that already ends in the language or starts with CONST_ is used
                // unchanged; any other name gets "_<language>" appended.
                if (thresholdName.endsWith(language)
                        || thresholdName.startsWith("CONST_"))
                    name = thresholdName.trim();
                else
                    name = thresholdName.trim() + '_' + language;
                return Double.parseDouble(properties.getProperty(name));

            } catch (MissingResourceException e) {
                System.err.println("No property with name " + thresholdName
                        + " found. Returning 0");
                return 0;
            } catch (NumberFormatException e) {
                // A property that is not a number is taken to be another expression and is
                // evaluated recursively, so a property that refers back to itself never stops
                // recursing.
                return computeExpression(properties,
                        properties.getProperty(name));
            }
        }

    }

    /**
     * Threshold to represent the lack of mentoring.
     */
    public final static double NONE = Double
            .parseDouble(com.allenex.infusion.plugins.filters.Messages.NONE);

    /**
     * Threshold to represent the lowest level of mentoring present.
     */
    public final static double SHALLOW = Double
            .parseDouble(com.allenex.infusion.plugins.filters.Messages.SHALLOW);

    /**
     * Threshold to represent an intermediate low level of mentoring present.
     */
    public final static double FEW = Double
            .parseDouble(com.allenex.infusion.plugins.filters.Messages.FEW);

    /**
     * Threshold to represent an intermediate high level of mentoring present.
     */
    public final static double DEEP = Double
            .parseDouble(com.allenex.infusion.plugins.filters.Messages.DEEP);

    /**
     * Threshold to represent the highest level of mentoring present.
     */
    public final static double MANY = Double
            .parseDouble(com.allenex.infusion.plugins.filters.Messages.MANY);

    /**
     * Each constant is parsed once, when the class is initialised; if its Messages field is null,
     * the class fails to load.
     */
    public final static double SMemCap = Double.parseDouble(com.allenex.infusion.plugins.filters.Messages.SMemCap);

    public final static double ONE_QUARTER = Double
            .parseDouble(com.allenex.infusion.plugins.filters.Messages.ONE_QUARTER);

    public final static double ONE_THIRD = Double
            .parseDouble(com.allenex.infusion.plugins.filters.Messages.ONE_THIRD);

    public final static double HALF = Double
            .parseDouble(com.allenex.infusion.plugins.filters.Messages.HALF);

    public final static double TWO_THIRDS = Double
            .parseDouble(com.allenex.infusion.plugins.filters.Messages.TWO_THIRDS);

    public final static double OUTLIER_FACTOR = Double
            .parseDouble(com.allenex.infusion.plugins.filters.Messages.OUTLIER_FACTOR);

    public final static double THREE_QUARTERS = Double
            .parseDouble(com.allenex.infusion.plugins.filters.Messages.THREE_QUARTERS);

    /**
     * The minimum number of copied lines allowed to be considered a duplicated
     * fragment
     */
    public static final int MIN_DUPLICATION_SIZE = 20;

    public static final int MIN_SEARCH_DUPLICATION_SIZE = 4;

    /**
     * The maximum number of unmatched lines in the detection of candidate
     * fragments.
     */
    public static final int MAX_LINE_BIAS = 2;

    /**
     * The minimum number of consecutive lines to consider an exact match in the
     * detection of candidate fragments.
     */
    public static final int MIN_EXACT_CHUNK = 3;

    /**
     * Do comments count in detection of duplicated code?
     */
    public static final boolean ARE_COMMENTS_INCLUDED = false;

    private static Properties properties = new Properties();
    
    public static FileInputStream theFile = null;

    private static String thresholdLanguage;

    /**
     * Returns the threshold value given its name.
     * 
     * @param name
     *            the name of the threshold to be computed
     * @return the value of the threshold with the given name
     */
    public static double getThreshold(String name) {

        // The metamodel's language is the default, and a name with a language suffix overrides it.
        // This static value is also what computeExpression reads, so this method has to run before
        // that one.
        thresholdLanguage = MetaModel.instance().getLanguage()
                .getMetricDescription();
        for (Languages aLanguage : Languages.values()) {
            if (name.endsWith("_" + aLanguage.getMetricDescription()))
                thresholdLanguage = aLanguage.getMetricDescription();
        }

        try {
            String thresholdName;
            if (name.endsWith(thresholdLanguage)
                    || name.startsWith("CONST_"))
                thresholdName = name.trim();
            else
                thresholdName = name.trim() + '_' + thresholdLanguage;
            
            // The stream is opened once and then reused. After the first load it sits at end of
            // file, so later loads add nothing and the properties from the first load stay in
            // effect.
            if (theFile == null) {
                theFile = new FileInputStream(Messages.BUNDLE_NAME);
            }
            properties.load(theFile);
            String threshold = properties.getProperty(thresholdName);

            // A missing key gives null here, and the NullPointerException thrown next is caught
            // below and turned into 0.
            if (Operator.expressionContains(threshold)) {
                return Operator.computeExpression(properties, threshold.trim()); 
            } else {
                return Double.parseDouble(threshold);
            }


        } catch (MissingResourceException e) {
            System.err.println(name + " not found");
            return 0;
        } catch (NullPointerException npe) {
            System.err.println(name + " not found");
            npe.printStackTrace();
            return 0;
        } catch (NumberFormatException e) {
            System.out.println("Number format exception");
        } catch (InFusionStatException e) {
            System.out.println("InFusion stat exception");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Parse failures, evaluation failures and I/O failures all fall back to 0.
        return 0;
    }
}
