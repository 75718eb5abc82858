/*
 * Exports a system's quality report into a folder as three files. report.xml has a design_flaws
 * root. Inside it come a qdi block for the system and for each subsystem with lines of code, then
 * an element block for the system, then one for each contained entity that has at least one
 * flagged design flaw. Next come two HTML pages rendered from the system, which the qdi blocks
 * link to by relative name. All XML is built as strings through startTag and endTag, and execute
 * drives the whole sequence.
 */
package com.allenex.infusion.util;

import com.allenex.infusion.gui.ui.browser.links.NoLinkVisitor;
import com.allenex.infusion.plugins.util.FastQualityModelUtil;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.EntityType;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.metameta.metamodel.MetaModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class CreateXMLCommand {
	
	/**
	 * Target folder path, which is created if it does not exist yet.
	 */
	private final String folderName;
	/**
	 * Root entity whose metrics, groups and pages are exported.
	 */
	private final com.allenex.memoria.core.System system;
	
	
	public CreateXMLCommand(com.allenex.memoria.core.System system, String folderName){
		this.system = system;
		this.folderName = folderName;
	}
	
	public void execute(){
		File f = new File(folderName);
		try {
			// Accepts a path that does not exist yet, or an existing directory. An existing
			// regular file is rejected.
			if(!f.exists() || (f.exists() && f.isDirectory())){
				if(!f.exists()){
					f.mkdirs();
				}
				// Checked again because mkdirs can fail without throwing.
				if(f.exists()){
					File xmlFile = new File(f, "report.xml");
					if(!xmlFile.exists()){
						xmlFile.createNewFile();
					}
					// PrintWriter truncates an existing report, so each run overwrites it rather
					// than appending.
					PrintWriter outFile = new PrintWriter(xmlFile, "UTF-8"); 
			        outFile.println("<?xml version=\"1.0\"?>");
			        outFile.println(startTag("design_flaws"));
			        // The order of qdi blocks, then the system's own flaws, then contained
			        // entities' flaws fixes the layout of the XML document.
			        outFile.print(printQDi(system));
			        outFile.print(designProblems(system));
			        outFile.print(containedDesignProblems(system));
			        outFile.println(endTag("design_flaws"));
			        outFile.close();
			        File qdi_File = new File(f, "qdi_page.html");
					if(!qdi_File.exists()){
						qdi_File.createNewFile();
					}
					// The Summary page is written to qdi_page.html, the name every qdi_page tag
					// refers to. Both pages sit beside report.xml so those relative names resolve.
					system.getPage("Summary", new NoLinkVisitor()).toFile(qdi_File.getAbsolutePath());
					File overview_File = new File(f, "overview.html");
					if(!overview_File.exists()){
						overview_File.createNewFile();
					}
					system.getPage(new NoLinkVisitor()).toFile(overview_File.getAbsolutePath());
				}else{
					java.lang.System.out.println("Input folder could not be created, XML file not exported");
				}
			}else{
				java.lang.System.out.println("-xml argument should be an existing folder path e.g.: -xml C:\\Documents\\");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Subsystems come from the "subsystem group" narrowed by the "model subsystem" filter. A
	 * subsystem whose TOTALLOC is 0 is skipped, since normalize divides by it.
	 */
	private String printQDi(AbstractEntityInterface theSystem) {
		
		// System QDI
		String systemQDI = printEntityQDI(theSystem, theSystem.getNumericalPropertyAsDouble("TOTALLOC"));
		
		// Subsystem QDI, if any
		GroupEntity subsystemGroup = theSystem.getGroup("subsystem group").applyFilter("model subsystem");
		for (Iterator iterator = subsystemGroup.iterator(); iterator.hasNext();) {
			
			AbstractEntityInterface aSubsystem = (AbstractEntityInterface) iterator.next();
			double totalLOC = aSubsystem.getNumericalPropertyAsDouble("TOTALLOC");
			
			if(totalLOC != 0){
				systemQDI = systemQDI + printEntityQDI(aSubsystem, totalLOC);
			}
		}
		
		return systemQDI;
	}
	
	/**
	 * Builds one qdi block for anEntity. For example, with QualityIndex 12.5 and totalLOC 5000,
	 * qdi_value is "12.5" and qdi_normalized is 12.5 / 5000 * 1000 = "2.5", each formatted to at
	 * most three decimals.
	 */
	private String printEntityQDI(AbstractEntityInterface anEntity, double totalLOC){
		String listOfQDI = "";
		NumberFormat formatter = new DecimalFormat("#.###");
		listOfQDI = listOfQDI + startTag("qdi") + System.getProperty("line.separator");
		double qdi = anEntity.getNumericalPropertyAsDouble("QualityIndex");
		listOfQDI = listOfQDI + startTag("entity_type") + anEntity.translate(anEntity.getEntityType().getName(), MetaModel.instance().getLanguage()) + endTag("entity_type");
		listOfQDI = listOfQDI + startTag("entity_name");
		// The & is replaced first so that the &lt; and &gt; entities added afterwards are not
		// escaped a second time.
		listOfQDI = listOfQDI + anEntity.getName().replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
		listOfQDI = listOfQDI + endTag("entity_name");
		listOfQDI = listOfQDI + startTag("qdi_value") + formatter.format(qdi) + endTag("qdi_value");
		double normalizedQDI = normalize(qdi,totalLOC);
		listOfQDI = listOfQDI + startTag("qdi_normalized") + formatter.format(normalizedQDI) + endTag("qdi_normalized");
		listOfQDI = listOfQDI + startTag("qdi_page") + "qdi_page.html" + endTag("qdi_page");
		listOfQDI = listOfQDI + startTag("overview") + "overview.html" + endTag("overview");
		listOfQDI = listOfQDI + endTag("qdi");
		return listOfQDI;
	}

	/**
	 * Returns an element block only when at least one of the entity type's design flaws is set on
	 * the entity, and otherwise an empty string. Flaw names are sorted so their order in the XML
	 * stays the same from run to run.
	 */
	private String designProblems(AbstractEntityInterface anEntity){
		String listOfDesignProblems = "";
		Collection<String> designProblemsDescriptors = FastQualityModelUtil.getDesignFlawNamesForEntity(anEntity.getEntityType().getName());
		if(designProblemsDescriptors.size() > 0){
			ArrayList<String> dpList = new ArrayList<String>(designProblemsDescriptors);
			Collections.sort(dpList);
			listOfDesignProblems = listOfDesignProblems + startTag("element") + System.getProperty("line.separator");
			listOfDesignProblems = listOfDesignProblems + startTag("entity_type") + anEntity.translate(anEntity.getEntityType().getName(), MetaModel.instance().getLanguage()) + endTag("entity_type");
			listOfDesignProblems = listOfDesignProblems + startTag("entity_name") ;
			listOfDesignProblems = listOfDesignProblems + anEntity.getStringProperty("name").replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;") + endTag("entity_name");
			
			// Each scope tag is written only for a container that is present; these container
			// names are escaped like the entity name.
			AbstractEntityInterface theContainerSystem = anEntity.belongsTo("system");
			AbstractEntityInterface theContainerSubsystem = anEntity.belongsTo("subsystem");
			AbstractEntityInterface theContainerFile = anEntity.belongsTo("file");
			AbstractEntityInterface theContainerClass = anEntity.belongsTo("class");
			
			if(theContainerSystem != null){
				listOfDesignProblems = listOfDesignProblems + startTag("system_scope") + theContainerSystem.getName().replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;") + endTag("system_scope");
			}

			if(theContainerSubsystem != null){
				listOfDesignProblems = listOfDesignProblems + startTag("subsystem_scope") + theContainerSubsystem.getName().replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;") + endTag("subsystem_scope");
			}
			
			if(theContainerFile != null){
				listOfDesignProblems = listOfDesignProblems + startTag("file_scope") + theContainerFile.getName().replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;") + endTag("file_scope");
			}
			
			if(theContainerClass != null){
				listOfDesignProblems = listOfDesignProblems + startTag("class_scope") + theContainerClass.getName().replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;") + endTag("class_scope");
			}
			
			int problemsCounter = 0;
			
			for (String aDesignProblem : dpList) {
				// Each flaw name doubles as the name of a boolean property on the entity.
				if(anEntity.getBooleanProperty(aDesignProblem)){
					listOfDesignProblems = listOfDesignProblems + startTag("design_problem") + aDesignProblem + endTag("design_problem");
					problemsCounter++;
				}
			}
			
			// With no flagged flaws, everything built above, scope tags included, is discarded.
			return problemsCounter > 0 ? listOfDesignProblems + endTag("element") : "";
			
		}else{
			return listOfDesignProblems;
		}
	}

	/**
	 * Walks every sub-entity type under the container's type, recursively. For each one it reads
	 * the group named after the type, for example "class group", narrows it by each filter whose
	 * name starts with "model ", one after another, and appends designProblems for every remaining
	 * entity.
	 */
	private String containedDesignProblems(AbstractEntityInterface containerEntity){
		String containedProblems = "";
		ArrayList<EntityType> subEntityTypes = EntityTypeManager.getRecursiveAllSubEntityTypesFor(containerEntity.getEntityType());
		for (EntityType aSubEntityType : subEntityTypes) {
			System.out.println("Checking for design problems at " + aSubEntityType.getName() + " level");
			GroupEntity subEntities = containerEntity.getGroup(aSubEntityType.getName() + " group");
			ArrayList<String> allFiltersForName = EntityTypeManager.getAllFiltersForName(aSubEntityType.getName());
			for (String aFilter : allFiltersForName) {
				if(aFilter.startsWith("model ")){
					subEntities = subEntities.applyFilter(aFilter);
				}
			}
			for (Iterator iterator = subEntities.iterator(); iterator.hasNext();) {
				AbstractEntityInterface anEntity = (AbstractEntityInterface) iterator.next();
				containedProblems = containedProblems + designProblems(anEntity);
			}
		}
		return containedProblems;
	}
	
	/**
	 * Start tags add no line break, so leaf values stay on their start tag's line. The wrapper
	 * tags qdi and element append the line.separator property themselves.
	 */
	private String startTag(String tag){
		return "<" + tag + ">";
	}
	
	/**
	 * Every end tag ends its line, which puts each closed element on its own line in report.xml.
	 */
	private String endTag(String tag){
		return "</" + tag + ">" + System.getProperty("line.separator");
	}
	
	/**
	 * Scales the index to a rate per 1000 lines of code.
	 */
	private double normalize(double qualityDeficitIndex, double totalLOC){
		return (qualityDeficitIndex/totalLOC) * 1000;
	}
}
