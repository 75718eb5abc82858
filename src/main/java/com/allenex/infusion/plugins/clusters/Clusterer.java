/*
 * Builds a formal concept lattice over a chosen set of entities and attributes and maps its
 * concepts back to model entities. Subclasses supply the two sets and a GroupBuilder that relates
 * each entity to attributes. getLattice lazily turns these into an ERCA formal context and
 * lattice, filling attributesMap and entitiesMap as it goes. getEntities and getAttributes read
 * those maps, so they only return model entities after getLattice has run on the same instance,
 * and only for concepts of that lattice. The entity list, the attribute list, the lattice and the
 * relevant concepts are each computed once and then cached.
 */
package com.allenex.infusion.plugins.clusters;

import com.googlecode.erca.Attribute;
import com.googlecode.erca.BinaryAttribute;
import com.googlecode.erca.Entity;
import com.googlecode.erca.ErcaFactory;
import com.googlecode.erca.clf.Concept;
import com.googlecode.erca.clf.ConceptLattice;
import com.googlecode.erca.framework.algo.ConceptLatticeGenerator;
import com.googlecode.erca.framework.io.out.LatticeToDot;
import com.googlecode.erca.rcf.FormalContext;
import com.googlecode.erca.rcf.RcfFactory;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.EntityTypeConstants;
import com.allenex.metameta.abstractions.plugins.FilterConstants;
import com.allenex.metameta.abstractions.plugins.GroupConstants;
import com.allenex.metameta.abstractions.plugins.PropertyConstants;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public abstract class Clusterer implements EntityTypeConstants, GroupConstants, PropertyConstants,
		FilterConstants {
	protected AbstractEntityInterface theEntity;
	
	/**
	 * Maps each lattice attribute to the first model entity whose built name produced it; filled
	 * only while the lattice is generated.
	 */
	protected HashMap<BinaryAttribute, AbstractEntityInterface> attributesMap = new HashMap<BinaryAttribute, AbstractEntityInterface>();
	/**
	 * Maps each lattice entity to its model entity, with one entry per input entity even when two
	 * entities share a name.
	 */
	protected HashMap<Entity, AbstractEntityInterface> entitiesMap = new HashMap<Entity, AbstractEntityInterface>();
	/**
	 * Null until getLattice first builds it; after that the same lattice is returned and never
	 * rebuilt.
	 */
	protected ConceptLattice lattice;
	/**
	 * Cache for relevantConcepts; the same list object is returned each time, so a caller that
	 * sorts it reorders the cache.
	 */
	protected ArrayList<Concept> relevantConceptsCluster;
	
	private ArrayList<AbstractEntityInterface> entities;
	private ArrayList<AbstractEntityInterface> attributes;
	
	protected abstract ArrayList<AbstractEntityInterface> _entities();
	protected abstract ArrayList<AbstractEntityInterface> _attributes();
	
	public abstract ArrayList<Concept> _relevantConcepts();

	protected abstract GroupBuilder relationBuilder();
	
	/**
	 * The default tree parents are class and package; subclasses may override this.
	 */
	public ArrayList<String> getParentsForTree(){
		ArrayList<String> result = new ArrayList<String>();
 
		result.add("class");
		result.add("package");
	
		return result;
	}

	public abstract HTMLString toHTML(ILinkVisitor vis);

	public Clusterer(AbstractEntityInterface theEntity) {
		this.theEntity = theEntity;		

		this.attributesMap = new HashMap<BinaryAttribute, AbstractEntityInterface>();
		this.entitiesMap = new HashMap<Entity, AbstractEntityInterface>();
		this.lattice = null;
		this.relevantConceptsCluster = null;

		entities = null;
		attributes = null;
	}

	/**
	 * Returns the attribute side of the concept, not its extent, by delegating to getAttributes.
	 */
	public ArrayList<AbstractEntityInterface> entitiesForTree(Concept con,
			Boolean wantAll) {
		return getAttributes(con, wantAll);
	}

	protected ArrayList<AbstractEntityInterface> entities() {
		if (entities == null)
			entities = this._entities();

		return entities;
	}

	protected ArrayList<AbstractEntityInterface> attributes() {
		if (attributes == null)
			attributes = this._attributes();

		return attributes;
	}

	public ArrayList<Concept> relevantConcepts() {
		if (relevantConceptsCluster == null)
			relevantConceptsCluster = this._relevantConcepts(); 

		return relevantConceptsCluster;
	}
	
	protected NameBuilder entityNamesBuilder() {
		return new NameBuilder();
	}
	
	protected NameBuilder attributesNamesBuilder() {
		return new NameBuilder();
	}
	
	/**
	 * Attributes are registered first so that the entity loop can find them by name when it adds
	 * pairs.
	 */
	private ConceptLattice generateConceptLatticeFrom(ArrayList<AbstractEntityInterface> entities, NameBuilder entNameBuilder, ArrayList<AbstractEntityInterface> attributes, NameBuilder attrNameBuilder, GroupBuilder relationBuilder) {
		ConceptLattice theLattice;
		FormalContext formalContext = RcfFactory.eINSTANCE.createFormalContext();
		HashMap<String, BinaryAttribute> attrIDMaps = new HashMap<String,BinaryAttribute>();
		
		for (AbstractEntityInterface crtAttribute : attributes) {
			String attrID = attrNameBuilder.nameFor(crtAttribute);
			BinaryAttribute attr;
			
			// Attributes are deduplicated by built name: if two attributes are both named f, only
			// the first gets a BinaryAttribute and an attributesMap entry.
			if (attrIDMaps.get(attrID) == null) {
				attr = ErcaFactory.eINSTANCE.createBinaryAttribute();
				attr.setName(attrID);
				attrIDMaps.put(attrID, attr);
				attributesMap.put(attr, crtAttribute);
				formalContext.getAttributes().add(attr);
			}
		}

		for (AbstractEntityInterface crtEntity : entities) {
			Entity ent = ErcaFactory.eINSTANCE.createEntity();
			ent.setName(entNameBuilder.nameFor(crtEntity));
			entitiesMap.put(ent, crtEntity);
			formalContext.getEntities().add(ent);

			// Related items are matched by name. A related item whose name matches no registered
			// attribute is dropped, and one whose name equals a registered attribute's name is
			// paired with that attribute.
			ArrayList<AbstractEntityInterface> commAttributes = relationBuilder.buildGroup(crtEntity);
			for (AbstractEntityInterface attrRelatedToEntity : commAttributes) {
				Attribute attr = attrIDMaps.get(attrNameBuilder.nameFor(attrRelatedToEntity));
				if (attr != null)
					formalContext.addPair(ent, attr);
			}
		}

		ConceptLatticeGenerator clg = new ConceptLatticeGenerator(formalContext);
		clg.generateConceptLattice();

		theLattice = clg.getConceptLattice();
		return theLattice;
	}

	/**
	 * Groups the concepts of the lattice through ConceptUtil, building the lattice first if
	 * needed.
	 */
	public List<List<Concept>> distinctConcepts() {
		return ConceptUtil.extractGeneralConcepts(getLattice());
	}
	
	public ConceptLattice getLattice() {
		if (lattice == null) {
			lattice = generateConceptLatticeFrom(entities(),entityNamesBuilder(),attributes(),attributesNamesBuilder(),relationBuilder());
		}

		return lattice;
	}

	/**
	 * An IOException while writing is printed and swallowed, so callers get no sign of failure.
	 */
	public void toDotFile(String filename) {
		LatticeToDot dot = new LatticeToDot(getLattice());
		dot.generateCode();
		
		try {
			dot.toFile(filename);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<AbstractEntityInterface> getEntities(Concept con,
			boolean wantAll) {
		ArrayList<AbstractEntityInterface> entities = new ArrayList<AbstractEntityInterface>();
		EList<Entity> entList;
		
		// wantAll selects the full extent; otherwise the simplified extent is used.
		if (wantAll)
			entList = con.getExtent();
		else
			entList = con.getSimplifiedExtent();
		
		for (Entity ent : entList) {
			// An Entity missing from entitiesMap, such as one from another lattice, adds a null
			// element.
			entities.add(entitiesMap.get(ent));
		} 
		

		return entities;
	}

	public ArrayList<AbstractEntityInterface> getAttributes(Concept con,
			boolean wantAll) {
		ArrayList<AbstractEntityInterface> attributes = new ArrayList<AbstractEntityInterface>();
		EList<Attribute> attrList;
		
		if (wantAll)
			attrList = con.getIntent();
		else
			attrList = con.getSimplifiedIntent();
		
		for (Attribute attr : attrList) {
			attributes.add(attributesMap.get(attr));
		}
		

		return attributes;
	}
	
	/**
	 * Only the first match is replaced, and the pattern is a regular expression; for example,
	 * Concept_4 becomes Cluster_4.
	 */
	public String getConceptTitleForTree(Concept concept) {
		return concept.getName().replaceFirst("Concept", "Cluster");
	}
}
