/*
 * Shared codes and words for the quality summary tables: attention levels, the direction in which
 * a metric gets worse, and descriptor strings that implementing classes put into table cells.
 */
package com.allenex.infusion.plugins.details;

public interface HTMLSummaryConstants {

	/**
	 * Levels run from most to least urgent. QualityAttributeTable.getAttentionLevel returns 0 to 2
	 * for these and uses them as indexes into descriptor arrays, so those arrays are ordered high,
	 * medium, low.
	 */
	public static final short HIGH_ATTENTION = 0;
	public static final short MEDIUM_ATTENTION = 1;
	public static final short LOW_ATTENTION= 2;
	public static final short NA_ATTENTION= 3;
	
	/**
	 * Direction codes choose how getAttentionLevel compares a value with its two thresholds; any
	 * other code yields NA_ATTENTION.
	 */
	public static final short EXTREMES_ARE_BAD = 0;
	public static final short MORE_IS_WORSE = 1;
	public static final short LESS_IS_WORSE= 2;
	

	String root_class = "root class";
	String single_class = "singe class";
	String leaf_class = "leaf class";
	
	
	
	/*Depth of*/
	String simple = "simple";
	String shallow = "shallow";
	String deep = "deep";
	
	/*Weight of */
    String heavy = "heavy";
    
   /*for grange*/
    String none = "none";
    String few = "few";
    String several = "several";
    String average ="average";
    String many = "many";
    
    /*for Maintainabilityindex*/
    String marginal = "marginal";
    
    /*for public fields*/
    String limited = "limited";
    String extensive = "extensive";
    
    /*for coupling*/
    String focused = "focused";
    String dispersed = "dispersed";
    String very_dispersed = "very dispersed";
    
    /*for Cohesion*/
    String tight = "tight";
    String loose = "loose";
    
    
    /*for base class*/
    String strong ="strong";
    String weak = "weak";
    
    
    /*for name*/
    String long_size="long";
    String short_size="short";
    
    
    /*for accesor*/
    /*Full accessor*/
    String getter="getter";
    String setter="setter";
    
    /*for comparison accessor*/
    String yes = "yes";
}
