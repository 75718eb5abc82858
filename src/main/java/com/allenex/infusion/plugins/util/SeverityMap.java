/*
 * Grades metric values on a 1 to 10 severity scale, using per-language tables that map a metric
 * name to a Pair of bounds. updateSeverityMap must run first: it asks the MetaModel for the
 * current language and builds that language's table from shared entries plus either C-specific or
 * object-oriented entries. getGrade and getInvertedScaleGrade then look up the table for whatever
 * language the MetaModel reports at call time, so a table is only used while its language is the
 * current one.
 */
package com.allenex.infusion.plugins.util;

import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.metamodel.Languages;
import com.allenex.metameta.metamodel.MetaModel;

import java.util.HashMap;

/**
 * @stereotype singleton
 */
public class SeverityMap {
    /**
     * One table per language, keyed by metric name; building a table for one language leaves the
     * tables of other languages in place.
     */
    private HashMap<Languages, HashMap<String, Pair>> languageSeverityGradeMaps = new HashMap<Languages, HashMap<String, Pair>>();

    /**
     * Created on the first getInstance call and returned on every later one.
     */
    private static SeverityMap severityUtil;


    private SeverityMap() {
    }


    /**
     * Returns the object that contains the map between grades of severity to the values of the metrics
     * @return an instance of the object
     */
    public static SeverityMap getInstance() {
        if (severityUtil == null) {
            severityUtil = new SeverityMap();
        }
        return severityUtil;
    }


    /**
     * Replaces the table for the current language only; a language other than C++, Java or C gets
     * no table, which makes getGrade return 0 for it.
     */
    public void updateSeverityMap() {
        if (MetaModel.instance().isCpp()) {
            languageSeverityGradeMaps.put(Languages.TYPE_CPP, buildForOO());
        }
        else if (MetaModel.instance().isJava()) {
            languageSeverityGradeMaps.put(Languages.TYPE_JAVA, buildForOO());
        }
        else if (MetaModel.instance().isC()) {
            languageSeverityGradeMaps.put(Languages.TYPE_C, buildForProc());
        }
    }


    /**
     * Entries shared by all three languages; Threshold values are read each time this runs, at
     * build time rather than at grading time.
     */
    private HashMap<String, Pair> buildCommon() {
        HashMap<String, Pair> severityGradeMap = new HashMap<String, Pair>();

//		presentation metrics
        severityGradeMap.put("EDUPLINES", new Pair(10.0));
        severityGradeMap.put("EDUPGROUP", new Pair(1.0, Threshold.MANY));
        severityGradeMap.put("IDUPLINES", new Pair(15.0));
        severityGradeMap.put("IDUPGROUP", new Pair(Threshold.FEW));
        severityGradeMap.put("MAXNESTING", new Pair(Threshold.DEEP));
        severityGradeMap.put("NOBLOBOP", new Pair(Threshold.FEW));
        severityGradeMap.put("WOC", new Pair(Threshold.getThreshold("WOC_VERYHIGH")));

        //smells
        severityGradeMap.put("ATFD", new Pair(Threshold.MANY));
        severityGradeMap.put("ATFD_OP", new Pair(Threshold.MANY, 5.0 * Threshold.MANY));
        severityGradeMap.put("RELEV_OCIO", new Pair(Threshold.SMemCap, 3.0 * Threshold.SMemCap));
        severityGradeMap.put("RELEV_OCDO", new Pair(1.0, Threshold.MANY));
        severityGradeMap.put("AVG_VIFPI", new Pair(5.0, 10.0));
        severityGradeMap.put("OP_IN_CLUSTER", new Pair(Threshold.FEW + 1.0));
        severityGradeMap.put("SCHIZO_CLUSTERS", new Pair(Threshold.FEW));

        severityGradeMap.put("EXPOSED_DATA", new Pair(Threshold.MANY));
        severityGradeMap.put("EXPLOITED_DATA", new Pair(Threshold.FEW));
        severityGradeMap.put("NOP_METHODS", new Pair(2.0, 7.0));

        //smells 2
        severityGradeMap.put("OCIO", new Pair(Threshold.SMemCap));
        severityGradeMap.put("ICIO", new Pair(Threshold.SMemCap));
        severityGradeMap.put("OCDO", new Pair(Threshold.FEW + 1.0));
        severityGradeMap.put("ICDO", new Pair(Threshold.FEW + 1.0));
        severityGradeMap.put("SAP_BREAKER", new Pair(0.0, 10.0));
        severityGradeMap.put("SDP_NUMBER", new Pair(3.0));
        severityGradeMap.put("SDP_GAP", new Pair(0.7));

        //architecture complexity
        severityGradeMap.put("SDP_GAP", new Pair(0.7));
        severityGradeMap.put("AVG_PNAS", new Pair(0.25, 0.75));
        severityGradeMap.put("BUR", new Pair(0.25, 0.75));
        severityGradeMap.put("BOvR", new Pair(0.25, 0.75));

        //new smells
        severityGradeMap.put("FRIEND_DATA", new Pair(4.0, 10.0));
        severityGradeMap.put("UNNECESSARY_COUPLING", new Pair(10.0));
        severityGradeMap.put("TEST_DEPENDENCY_IN_PRODUCTION", new Pair(1.0, 10.0));
        severityGradeMap.put("MULTIPLE_ASSERTIONS", new Pair(2.0, 11.0));
        severityGradeMap.put("EXTENSIVE_COUPLING", new Pair(2.0, 11.0));
        severityGradeMap.put("INTERFACE_NONUSAGE_RATIO", new Pair(0.25, 1.0));


        return severityGradeMap;
    }

    private HashMap<String, Pair> buildForProc() {
        HashMap<String, Pair> severityGradeMap = new HashMap<String, Pair>();

        // Common entries go in first so that a language-specific put with the same key replaces
        // them.
        severityGradeMap.putAll(buildCommon());

        // The bound is half the product of two named C thresholds.
        severityGradeMap.put("LOC_PROC", new Pair(0.5 * Threshold.getThreshold("LOC_VERYHIGH_C") * Threshold.getThreshold("NOGF_NOMOD_HIGH_C")));
        severityGradeMap.put("CYCLO_PROC", new Pair(Threshold.getThreshold("CYCLO_NOF_HIGH_C")));
        severityGradeMap.put("NOAV_PROC", new Pair(Threshold.getThreshold("NOAV_NOF_HIGH_C")));
        severityGradeMap.put("INTERFACE_NONUSAGE_RATIO", new Pair(0.25, 1.0));

        return severityGradeMap;


    }

    private HashMap<String, Pair> buildForOO() {
        HashMap<String, Pair> severityGradeMap = new HashMap<String, Pair>();

        severityGradeMap.putAll(buildCommon());

        severityGradeMap.put("HDUPLINES", new Pair(10.0));
        severityGradeMap.put("HDUPGROUP", new Pair(1.0, Threshold.MANY));
        // The bound is half the product of two named object-oriented thresholds.
        severityGradeMap.put("LOC_OO", new Pair(0.5 * Threshold.getThreshold("LOC_VERYHIGH") * Threshold.getThreshold("NOM_NOC_HIGH")));
        severityGradeMap.put("CYCLO_OO", new Pair(Threshold.getThreshold("CYCLO_NOM_HIGH")));
        severityGradeMap.put("NOAV_OO", new Pair(Threshold.getThreshold("NOAV_NOM_HIGH")));

        return severityGradeMap;
    }

    public int getGrade(String metric, double value) {
        // Looks up by the language the MetaModel reports now, not by the one in force when the
        // table was built.
        HashMap<String, Pair> severityGradeMap = languageSeverityGradeMaps.get(MetaModel.instance().getLanguage());
        if (severityGradeMap == null) {
            // No table for this language gives grade 0, distinct from the lowest real grade of 1.
            return 0;
        }
        Pair p = severityGradeMap.get(metric);
        // A metric missing from the table gets the lowest grade rather than an error.
        if (p == null)
            return 1;
        if (value <= p.minValue)
            return 1;
        if (value >= p.maxValue) return 10;
        // Between the bounds the grade is value as a fraction of maxValue, times ten and
        // truncated: with minValue 5 and maxValue 10, a value of 7 gives (int)(70 / 10) = 7, and
        // 5.5 gives 5, since minValue only sets the floor.
        return (int) (10 * value / p.maxValue);
    }

    public int getInvertedScaleGrade(String metric, double value) {
        HashMap<String, Pair> severityGradeMap = languageSeverityGradeMaps.get(MetaModel.instance().getLanguage());
        // Both the table and the metric must already exist; unlike getGrade there are no fallback
        // grades.
        Pair p = severityGradeMap.get(metric);
        if (value >= p.maxValue) {
            return 1;
        }
        if (value <= p.minValue) {
            return 10;
        }
        // Higher values grade lower: with maxValue 10, a value of 2 gives (int)(10 * 0.8) = 8.
        return (int) (10 * ((1 - value / p.maxValue))); //scaling
    }
}
