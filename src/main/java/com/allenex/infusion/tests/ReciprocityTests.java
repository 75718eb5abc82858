/*
 * Checks that relations in an analysed system model agree with each other and writes every
 * disagreement to teste.txt in the user's home directory. allTests opens the static writer that
 * all the check methods share, then runs a fixed list of checks. The check methods write through
 * that writer, so they can only run while allTests has it open. Each check walks the entities of a
 * starting group and compares named groups fetched from each entity. It writes one line per
 * mismatch and ends with a summary line giving the group name and the mismatch count.
 */
package com.allenex.infusion.tests;

import com.allenex.memoria.core.NamedModelElement;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.EntityTypeConstants;
import com.allenex.metameta.abstractions.plugins.FilterConstants;
import com.allenex.metameta.abstractions.plugins.GroupConstants;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class ReciprocityTests implements GroupConstants, FilterConstants, EntityTypeConstants {

	/**
	 * Set by allTests and written by every check. After allTests returns it still refers to the
	 * closed writer.
	 */
	private static BufferedWriter fisier;
	
	/*
	 * Checks to see if, in the context of some "classifier" type entities, the entities that are obtained
	 * by applying some "forward" relation, also comprise, for all of them, as a result of the application
	 * of the same kind of relation, the origin of the relation.
	 */
	public static void checkContainementReciprocity(GroupEntity allEntitiesOfAKind, String forwardGroup,String entityType)
		throws IOException {
		// Worked case: take class A with forwardGroup "method group" and entityType "class". Each
		// method in A's method group must report A as its containing class. A method reporting B
		// writes "B > A" and adds one to counter.
		GroupEntity compGroup;
		int counter = 0;
		NamedModelElement compContainer;
		NamedModelElement refContainer;
		
		ArrayList<AbstractEntityInterface> allEntitiesArray = allEntitiesOfAKind.getElements();
		Iterator iterator = allEntitiesArray.iterator();
		while (iterator.hasNext()) {
			AbstractEntityInterface refEntity = (AbstractEntityInterface) iterator.next();
			compGroup = refEntity.getGroup(forwardGroup);
			ArrayList<AbstractEntityInterface> compEntities = compGroup.getElements();
			
			Iterator iterator2 = compEntities.iterator();
			while (iterator2.hasNext()) {
				AbstractEntityInterface compEntity = (AbstractEntityInterface) iterator2.next();
				
				compContainer = ((NamedModelElement)(compEntity.belongsTo(entityType)));
				refContainer = (NamedModelElement)refEntity;
				// The comparison is by reference, so only the very same entity object counts as a
				// match.
				if (compEntity.belongsTo(entityType) != refEntity) {
					fisier.write(compContainer.getFullName()+ " > " + refContainer.getFullName()+"\n ");
					counter++;
				}
			}
		}
		// The summary is written even when counter is 0, so every call leaves a line in the file.
		fisier.write("** Reciprocity tests for: " + forwardGroup + " " + counter +"\n");
	}

	/*
	 * Checks to see if, in the context of some "classifier" type entities, the entities that are obtained
	 * by applying some "forward" relation, also comprise, for all of them, as a result of the application
	 * of some reciprocal relation, the origin of the forward relation.
	 */
	public static void checkReciprocity(GroupEntity allEntitiesOfAKind, String forwardGroup,String reciprocGroup)
		throws IOException {
		// Worked case: with "outgoing called model operations" and "incoming caller model
		// operations", if method m calls n, then n's incoming callers must include m; otherwise "m
		// > n" is written. Each missing back-link is counted separately, so one entity can add
		// several.
		GroupEntity compGroup;
		GroupEntity reciprocGroupComp;
		int counter = 0;
		ArrayList<AbstractEntityInterface> allEntitiesArray = allEntitiesOfAKind.getElements();
		Iterator iterator = allEntitiesArray.iterator();
		while (iterator.hasNext()) {
			AbstractEntityInterface refEntity = (AbstractEntityInterface) iterator.next();
			compGroup = refEntity.getGroup(forwardGroup);
			ArrayList<AbstractEntityInterface> compEntities = compGroup.getElements();
			
			Iterator iterator2 = compEntities.iterator();
			while (iterator2.hasNext()) {
				AbstractEntityInterface compEntity = (AbstractEntityInterface) iterator2.next();
				
				reciprocGroupComp = compEntity.getGroup(reciprocGroup);
				// An empty intersection with refEntity is taken to mean the reverse group does not
				// contain it.
				if (reciprocGroupComp.intersect(refEntity).size() == 0) {
					fisier.write(((NamedModelElement)refEntity).getFullName()+ " > " + ((NamedModelElement)compEntity).getFullName()+"\n");
					counter++;
				}
			}
		}
		fisier.write("** Reciprocity tests for: " + forwardGroup + " " + counter +"\n");
	}

	/**
	 * For each entity, checks that the big group equals the union of the partial groups. Elements
	 * only in the big group are written with BG>UN, and elements only in the union with UN>BG. The
	 * array must hold at least one name, since index 0 seeds the union. Example: a class with
	 * methods {a,b,c}, regular {a}, accessor {b} and creational {} writes c as BG>UN and counts 1.
	 */
	public static void checkUnion(GroupEntity allEntitiesOfAKind, String bigGroupDescr,String[] arrayOfPartialGroupDescr)
		throws IOException {
		GroupEntity unitedGroup = null;
		int counter = 0;
		GroupEntity bigGroup = null;
		ArrayList<AbstractEntityInterface> allEntitiesArray = allEntitiesOfAKind.getElements();
		GroupEntity intersect = null;
		Iterator iterator = allEntitiesArray.iterator();
		while (iterator.hasNext()) {
			AbstractEntityInterface refEntity = (AbstractEntityInterface) iterator.next();
			bigGroup = refEntity.getGroup(bigGroupDescr);
			unitedGroup = refEntity.getGroup(arrayOfPartialGroupDescr[0]);
			for (int i = 1; i < arrayOfPartialGroupDescr.length; i++) {
				unitedGroup = unitedGroup.union(refEntity.getGroup(arrayOfPartialGroupDescr[i]));
			}
			// exclude is used as a set difference here, once in each direction. counter grows by
			// one per element reported, not per entity.
			intersect = bigGroup.exclude(unitedGroup);
			if (intersect.size() > 0) {
				Iterator iterator2 = intersect.getElements().iterator();
				while (iterator2.hasNext()) {
					AbstractEntityInterface bgEntity = (AbstractEntityInterface) iterator2.next();
					fisier.write(((NamedModelElement)refEntity).getFullName()+ " BG>UN " + ((NamedModelElement)bgEntity).getFullName()+"\n");
					counter++;
				}
			}
			// Second direction: what the union holds that the big group lacks, tagged UN>BG.
			intersect = unitedGroup.exclude(bigGroup);
			if (intersect.size() > 0) {
				Iterator iterator2 = intersect.getElements().iterator();
				while (iterator2.hasNext()) {
					AbstractEntityInterface bgEntity = (AbstractEntityInterface) iterator2.next();
					fisier.write(((NamedModelElement)refEntity).getFullName()+ " UN>BG " + ((NamedModelElement)bgEntity).getFullName()+"\n");
					counter++;
				}
			}
		}
		fisier.write("** Unione tests for: " + bigGroupDescr + " " + counter +"\n");
	}

	/**
	 * For each entity, checks that the partial groups are pairwise disjoint by intersecting every
	 * pair i < j; three names give the pairs (0,1), (0,2) and (1,2). bigGroupDescr only labels the
	 * summary line. counter counts overlapping pairs, not shared elements.
	 */
	public static void checkComplementarity(GroupEntity allEntitiesOfAKind, String bigGroupDescr,String[] arrayOfPartialGroupDescr)
		throws IOException {
		GroupEntity primeGroup = null;
		GroupEntity secondGroup = null;
		GroupEntity intersection = null;
		int counter = 0;
		ArrayList<AbstractEntityInterface> allEntitiesArray = allEntitiesOfAKind.getElements();		
		Iterator iterator = allEntitiesArray.iterator();
		while (iterator.hasNext()) {
			AbstractEntityInterface refEntity = (AbstractEntityInterface) iterator.next();
			for (int i = 0; i < arrayOfPartialGroupDescr.length; i++) {
				primeGroup = refEntity.getGroup(arrayOfPartialGroupDescr[i]);
				for (int j = i + 1; j < arrayOfPartialGroupDescr.length; j++) {
					secondGroup = refEntity.getGroup(arrayOfPartialGroupDescr[j]);
					intersection = primeGroup.intersect(secondGroup);
					if (intersection.size() > 0) {
						fisier.write(((NamedModelElement)refEntity).getFullName()+ ": "+arrayOfPartialGroupDescr[i]+ " <> " + arrayOfPartialGroupDescr[j] + "\n");
						counter++;
						
						// Shared elements follow the header as tab-prefixed names with no newline
						// between them, so they share one line that the next write continues.
						Iterator intIterator = intersection.getElements().iterator();
						while (intIterator.hasNext()){
							AbstractEntityInterface intEl = (AbstractEntityInterface) intIterator.next();
							fisier.write("\t"+((NamedModelElement)intEl).getFullName());
						}
					}
				}
			}
		}
		fisier.write("** Complem tests for: " + bigGroupDescr + " " + counter +"\n");
	}

	/**
	 * call all the tests you want
	 */
	public static void allTests(AbstractEntityInterface aSystem){
		String userHome = "user.home";
		// The system property user.home gives the directory that receives teste.txt.
		String path = System.getProperty(userHome);
		try{
		// FileWriter without an append flag truncates any earlier teste.txt.
		fisier = new BufferedWriter (new FileWriter(path+"/teste.txt"));
		
		checkReciprocity(aSystem.getGroup("method group"),
				 "outgoing called model operations", "incoming caller model operations");
		// applyFilter narrows the starting entities, so this direction is checked only for the
		// methods that the "not is accessor" filter keeps.
		checkReciprocity(aSystem.getGroup("method group").applyFilter("not is accessor"),
				 "incoming caller model operations", "outgoing called model operations");
		checkReciprocity(aSystem.getGroup("method group"),
				 "accessed model data", "incoming accessing model operations");
		checkReciprocity(aSystem.getGroup("method group"),
				 "incoming accessing model operations", "accessed model data");
		/*metoda are toate metodele pe care le moste?; indirect ar suplimenta anomalia "missing inherited methods"*/
		checkReciprocity(aSystem.getGroup("method group"),
				 "all base overridden methods", "all derived overriding methods");
		checkReciprocity(aSystem.getGroup("method group").applyFilter("not is interface"),
				 "all derived overriding methods", "all base overridden methods");
		checkReciprocity(aSystem.getGroup("class group").applyFilter("not is interface"),
				 "all derived model classes", "all base model classes");
		//data access relations
				checkReciprocity(aSystem.getGroup("method group"),
						"external data accessed", "external operations accessing data");
				checkReciprocity(aSystem.getGroup("method group"),
						"external operations accessing data", "external data accessed");
				checkReciprocity(aSystem.getGroup("method group").applyFilter("not is accessor"),
						"internal data accessed", "internal operations accessing data");	
				//follow the hierarchy relations
				checkReciprocity(aSystem.getGroup("method group"),
						"hierarchy data accessed", "hierarchy methods accessing data");
				checkReciprocity(aSystem.getGroup("method group"),
						"hierarchy methods accessing data", "hierarchy data accessed");
				//external
				checkReciprocity(aSystem.getGroup("method group"),
						"external operations called", "external caller operations");
				checkReciprocity(aSystem.getGroup("method group").applyFilter("not is accessor"),
						"external caller operations", "external operations called");
				//follow the hierarchy relations
				checkReciprocity(aSystem.getGroup("method group"),
						"hierarchy methods called", "hierarchy caller methods");
				checkReciprocity(aSystem.getGroup("method group").applyFilter("not is accessor"),
						"hierarchy caller methods", "hierarchy methods called");
				//internal
				checkReciprocity(aSystem.getGroup("method group"),
						"internal operations called", "internal caller operations");
				checkReciprocity(aSystem.getGroup("method group").applyFilter("not is accessor"),
						"internal caller operations", "internal operations called");
		//containement relations
		checkContainementReciprocity(aSystem.getGroup("class group"), 
				"method group", "class");
		checkContainementReciprocity(aSystem.getGroup("class group"), 
				"attribute group", "class");
		checkContainementReciprocity(aSystem.getGroup("package group"), 
				"class group", "package");
		checkContainementReciprocity(aSystem.getGroup("subsystem group"), 
				"class group", "subsystem");
		checkContainementReciprocity(aSystem.getGroup("subsystem group"), 
				"package group", "subsystem");
		//hierarchy relations (just one way..the other being redundant)
		checkReciprocity(aSystem.getGroup("class group"),
				 "all base classes", "all derived classes");
		checkReciprocity(aSystem.getGroup("class group").applyFilter("is interface"),
				 "all base interfaces", "all derived interfaces");
		//interfata poate deriva interfetele si/sau clasele
		checkReciprocity(aSystem.getGroup("class group").applyFilter("not is interface"),
				 "all base interfaces", "all derived classes");
		//disjoint classification hierarchies
		checkUnion(aSystem.getGroup("class group"),
				"method group",new String[] {"regular methods", "accessor methods", "creational methods"});
		checkComplementarity(aSystem.getGroup("class group"),
					 "method group",new String[] {"regular methods", "accessor methods", "creational methods"});
		checkUnion(aSystem.getGroup("class group"),
					 "regular methods",new String[] {"static methods", "object methods"});
		checkComplementarity(aSystem.getGroup("class group"),
					 "regular methods",new String[] {"static methods", "object methods"});
		checkUnion(aSystem.getGroup("class group"),
					 "accessor methods",new String[] {"static accessors", "object accessors"});
		checkComplementarity(aSystem.getGroup("class group"),
					 "accessor methods",new String[] {"static accessors", "object accessors"});
		checkUnion(aSystem.getGroup("class group"),
					 "attribute group",new String[] {"regular attributes", "constant attributes"});
		checkComplementarity(aSystem.getGroup("class group"),
					 "attribute group",new String[] {"regular attributes", "constant attributes"});
		checkUnion(aSystem.getGroup("class group"),
					"regular attributes",new String[] {"object attributes", "static attributes"});
		checkComplementarity(aSystem.getGroup("class group"),
					"regular attributes",new String[] {"object attributes", "static attributes"});
		checkUnion(aSystem.getGroup("class group"),
					 "all base types",new String[] {"all base classes", "all base interfaces"});
		checkComplementarity(aSystem.getGroup("class group"),
					 "all base types",new String[] {"all base classes", "all base interfaces"});
		checkUnion(aSystem.getGroup("class group"),
					 "all derived types",new String[] {"all derived classes", "all derived interfaces"});
		checkComplementarity(aSystem.getGroup("class group"),
					 "all derived types",new String[] {"all derived classes", "all derived interfaces"});
		checkUnion(aSystem.getGroup("class group"),
					 "base types",new String[] {"base classes", "base interfaces"});
		checkComplementarity(aSystem.getGroup("class group"),
					 "base types",new String[] {"base classes", "base interfaces"});
		checkUnion(aSystem.getGroup("class group"),
					 "derived types",new String[] {"derived classes", "derived interfaces"});
		checkComplementarity(aSystem.getGroup("class group"),
					 "derived types",new String[] {"derived classes", "derived interfaces"});
		//cuplaj
		checkUnion(aSystem.getGroup("method group"),
					"incoming caller model operations",new String[] {"incoming caller model object operations", "incoming caller model static operations", "incoming caller model functions"});
		checkComplementarity(aSystem.getGroup("method group"),
					"incoming caller model operations",new String[] {"incoming caller model object operations", "incoming caller model static operations", "incoming caller model functions"});
		checkUnion(aSystem.getGroup("method group"),
					"outgoing called model operations",new String[] {"outgoing called model object methods", "outgoing called model static methods", "outgoing called model functions"});
		checkComplementarity(aSystem.getGroup("method group"),
					"outgoing called model operations",new String[] {"outgoing called model object methods", "outgoing called model static methods", "outgoing called model functions"});
		// Attribute coupling starts from the system's "regular attributes" group rather than from
		// the class group.
		checkUnion(aSystem.getGroup("regular attributes"),
					"incoming accessing model operations",new String[] {"incoming accessing model object operations", "incoming accessing model static operations", "incoming accessing model functions"});
		checkComplementarity(aSystem.getGroup("regular attributes"),
					"incoming accessing model operations",new String[] {"incoming accessing model object operations", "incoming accessing model static operations", "incoming accessing model functions"});
		checkUnion(aSystem.getGroup("method group"),
					"accessed model capsule data", new String[] {"accessed model object attributes", "accessed model static attributes", "accessed model variables"});
		checkComplementarity(aSystem.getGroup("method group"),
					"accessed model capsule data",new String[] {"accessed model object attributes", "accessed model static attributes", "accessed model variables"});
		// The writer is also closed in the finally block if any check throws.
		fisier.close();
		}
		
		catch (IOException e){
			// An I/O failure is printed and ends the run, and checks not yet reached write
			// nothing.
			e.printStackTrace();
		}
		finally {
			// This guards the case where no writer was ever assigned. close on an already closed
			// BufferedWriter does nothing, so closing again after the normal-path close has no
			// effect.
			if (fisier != null) {
				try {
					fisier.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
			
	}
}
