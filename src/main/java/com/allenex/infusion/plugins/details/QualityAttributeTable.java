/*
 * Fills an HTML table template for one named quality attribute, one row per question with a
 * descriptor word and an attention style. Callers first add rows with addColumnReplaceText,
 * usually picking the level with a getAttentionLevel overload, then call getTable. getTable reads
 * the template file and substitutes the stored rows by index. The row lists are never cleared, so
 * rows added after a getTable call are appended to the earlier ones.
 */
package com.allenex.infusion.plugins.details;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.configfile.ConfigFile;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;

public class QualityAttributeTable implements HTMLSummaryConstants {
	private final String qualityName;
	/**
	 * question, interesting and attentionLevel are parallel lists: index i of each describes row i
	 * and fills the placeholders Col1i, Col2i and Interi.
	 */
	private ArrayList<String> question;
	private ArrayList<String> interesting;
	private ArrayList<Integer> attentionLevel;
	private ArrayList<ILinkVisitor> linkVisitors;
	private ArrayList<AbstractEntityInterface> targetEntities;
	private ArrayList<String> viewIDs;
	private String fileName;

	public QualityAttributeTable(String qualityName) {
		this.qualityName = qualityName;
		question = new ArrayList<String>();
		interesting = new ArrayList<String>();
		attentionLevel = new ArrayList<Integer>();
		linkVisitors = new ArrayList<ILinkVisitor>();
		targetEntities = new ArrayList<AbstractEntityInterface>();
		viewIDs = new ArrayList<String>();
		// The default template is quality3.html in the configured HTML folder.
		fileName = new ConfigFile().getHtmlFolder() + "quality3.html";
	}

	public QualityAttributeTable(String qualityName, int numberOfColumns) {
		this(qualityName);
		// The column count selects the template, so 2 gives quality2.html.
		fileName = new ConfigFile().getHtmlFolder() + "quality"
				+ numberOfColumns + ".html";
	}

	public HTMLString getTable() {
		File htmlFile = new File(fileName);
		String template = "";
		// A missing file leaves the template empty, so no replacement matches and an empty
		// HTMLString is returned. An IOException prints its trace and keeps the lines read so far.
		if (htmlFile.exists()) {
			try (BufferedReader input = new BufferedReader(new FileReader(htmlFile))) {
				String configLine = null;
				while ((configLine = input.readLine()) != null) {
					// Blank lines are dropped; all other lines are joined with the platform line
					// separator.
					if (new String(configLine).trim().length() == 0) {
					} else
						template += configLine
								+ System.getProperty("line.separator");
				}

			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		// replaceFirst reads $ and backslash in a replacement as group syntax, so the name is
		// quoted to keep them literal. The row texts below are passed unquoted.
		String quotedReplacement = Matcher.quoteReplacement(qualityName);
		template = template.replaceFirst("QAName", quotedReplacement);
		// Each placeholder is replaced only at its first occurrence, so row 0 fills Col10, Col20
		// and Inter0.
		for (int i = 0; i < attentionLevel.size(); i++) {
			template = template.replaceFirst("Col1" + i, question.get(i));
			template = template.replaceFirst("Col2" + i, interesting.get(i));
			template = template.replaceFirst("Inter" + i,
					detectColour((attentionLevel.get(i))));
		}
		// The OpenLink1 to OpenLink3 markers are removed, leaving those spots empty.
		for (int i = 1; i < 4; i++) {
			template = template.replaceFirst("OpenLink" + i, "");
		}
		return new HTMLString(template, true);
	}

	public void addColumnReplaceText(String question, String notavailableDescriptor) {
		setFields(question,NA_ATTENTION,notavailableDescriptor);
	}
	
	/**
	 * The level picks the descriptor: level 1 with {"few", "several", "many"} stores "several".
	 */
	public void addColumnReplaceText(String question, int attentionLevel, String[] descriptors) {
		 setFields(question,attentionLevel,getWord(attentionLevel,descriptors));
	}

	private void setFields(String question, int attentionLevel, String descriptor) {
		// A null question or descriptor drops the whole row, which shifts the placeholder index of
		// every later row.
		if(question!=null && descriptor!=null){
			this.question.add(question);
			this.interesting.add(descriptor);
			this.attentionLevel.add(attentionLevel);
		}
	}
	private String detectColour(int col1Attention) {
		switch (col1Attention){
		  case  HIGH_ATTENTION   : return "ahigh";
		  case  MEDIUM_ATTENTION : return "amedium";
		  case  LOW_ATTENTION    : return "alow";
		  case  NA_ATTENTION     : return "aNA";
		  // An unknown level falls back to the low-attention style.
		  default                : return "alow";
		}
	}
	
	public int getAttentionLevel(AbstractEntityInterface anEntity,
			String propertyName, double highAttentionThr,
			double mediumAttentionThr,short whatIsWorse) {
		
		
		 double propertyValue = anEntity.getNumericalPropertyAsDouble(propertyName);
		 return getAttentionLevel(propertyValue, highAttentionThr, mediumAttentionThr, whatIsWorse);
	}
	
 /**
 * This method is getting the attention level for a collection. In fact it's getting the size of collection and calling overloading method
 */
 public int getAttentionLevel(GroupEntity aGroup,double highAttentionThr, double mediumAttentionThr,short whatIsWorse) {
		
		 return getAttentionLevel(aGroup.size(), highAttentionThr, mediumAttentionThr, whatIsWorse);
	}
	 
	 /**
	 * Maps a value to an attention level using the two thresholds and the direction given by whatIsWorse.
	 */
	public int getAttentionLevel(double propertyValue,double highAttentionThr, double mediumAttentionThr,short whatIsWorse) {
		// Values at or above highAttentionThr are high, values at or below mediumAttentionThr are
		// medium, and values between are low. With thresholds 20 and 5, 25 gives 0, 3 gives 1 and
		// 10 gives 2.
		if(whatIsWorse == EXTREMES_ARE_BAD){
			if (propertyValue >= highAttentionThr) {
				return 0;
		    }
		    if (propertyValue <= mediumAttentionThr) {
		    	return 1;
		    }
		    return 2;
		}
		
		else if(whatIsWorse == MORE_IS_WORSE){
			// The comparisons are inclusive: with thresholds 10 and 5, 12 gives 0, 7 gives 1 and 3
			// gives 2.
			if (propertyValue >= highAttentionThr) {
				return 0;
		    }
		    if (propertyValue >= mediumAttentionThr) {
		    	return 1;
		    }
		    return 2;
		}
		
		else if(whatIsWorse == LESS_IS_WORSE){
			// Lower values are worse here, so highAttentionThr is the smaller bound. With 1 and 3,
			// 0 gives 0, 2 gives 1 and 5 gives 2.
			if (propertyValue <= highAttentionThr) {
				return 0;
		    }
		    if (propertyValue <= mediumAttentionThr) {
		    	return 1;
		    }
		    return 2;
		}
		
		else return NA_ATTENTION;
		
	}				
			
	private String getWord(int attentionLevel,String[] descriptors) {
			// A level beyond the array prints a message and returns an empty string, not null, so
			// the row is still added with a blank descriptor.
			if(attentionLevel <= descriptors.length - 1)
				return descriptors[attentionLevel];
			else {
				System.err.println("No descriptor for attention level!");
				return "";
			}
	}

	public void addViewLink(ILinkVisitor linkVisitor, AbstractEntityInterface targetEntity, String viewId) {
		// The visitor, target and view id are stored only when all three are non-null, which keeps
		// the three lists the same length.
		if(linkVisitor != null && targetEntity != null && viewId != null){
			linkVisitors.add(linkVisitor);
			targetEntities.add(targetEntity);
			viewIDs.add(viewId);
		}
	}
	
}
