/*
 * Turns quality-model data into lists of detected design flaws and numeric scores for an entity.
 * Each computation loads the per-language quality models from FastQualityModelUtil and walks one
 * with a QualityModelFinderVisitor to get a map from design-flaw wrappers to weights. Wrappers are
 * matched to entities by filter name and by the entity-type name they apply to. Matching entities
 * are wrapped in QDIGroup objects: either the element alone in a one-element GroupEntity, or the
 * filtered "<type> group" of a sub-entity type. A group's severity multiplies the weight by each
 * entity's "Severity <filter>" property. getScore builds on getDesignFlaws, and getProblemImpact
 * builds on findImpact.
 */
package com.allenex.infusion.plugins.qdi;

import com.allenex.infusion.Activator;
import com.allenex.infusion.plugins.util.FastQualityModelUtil;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.EntityType;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.metamodel.TypeOfLanguage;
import com.allenex.quality.visitors.DesignFlawWrapper;
import com.allenex.quality.visitors.QualityModelFinderVisitor;
import com.allenex.qualityModel.QualityModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class QDIUtil {

	/**
	 * Definition texts for the five design properties; QualityElements attaches one to each
	 * constant and returns it from getDefinition.
	 */
	public static final String SIZE_AND_COMPLEXITY_DEF = "Score reflects the difficulty in grasping program design entities and their relationships.";
	public static final String COUPLING_DEF = "Score reflects the degree of interdependency between design entities at various levels of granularity.";
	public static final String COHESION_DEF = "Score reflects the lack of relatedness between the constituent parts of system design entities at various levels of granularity.";
	public static final String HIERARCHIES_DEF = "Score reflects deficiencies of the generalization-specialization relations, as well as the quality of mapping between domain concepts and abstractions in the system's design.";
	public static final String ENCAPSULATION_DEF = "Score reflects deficiencies in the way data and associated behavior are enclosed within design abstractions, as well as the quality of the separation between interfaces and corresponding implementation.";

	/**
	 * Keeps, in the order FastQualityModelUtil returns them, the flaw names registered for this
	 * entity's type name that the entity itself satisfies. Sub-entities are not examined, and the
	 * result is empty when none apply.
	 */
	public static Collection<String> getAllFlawsForEntity(
			AbstractEntityInterface anEntity) {
		String entityTypeName = anEntity.getEntityType()
				.getName();
		Collection<String> resultFlawsForEntity = new ArrayList<String>();
		Collection<String> designFlawNamesForEntity = FastQualityModelUtil
				.getDesignFlawNamesForEntity(entityTypeName);
		for (String designFlawFilterName : designFlawNamesForEntity) {
			if (anEntity.satisfiesCondition(designFlawFilterName)) {
				resultFlawsForEntity.add(designFlawFilterName);
			}
		}
		return resultFlawsForEntity;
	}

	public static Collection<QDIGroup> getAllFlawsForEntityRecursively(
			AbstractEntityInterface anEntity) {
		Collection<QDIGroup> resultQDIGroup = new ArrayList<QDIGroup>();
		Collection<String> allFlawsForEntity = getAllFlawsForEntity(anEntity);
		// The entity is wrapped in a one-element group so it can go through the same QDIGroup and
		// getSeverities path as the sub-entity groups below.
		GroupEntity dummyGroup = new GroupEntity(new ArrayList());
		dummyGroup.add(anEntity);

		// First consider the entity itself
		for (String flawName : allFlawsForEntity) {
			resultQDIGroup.add(new QDIGroup(flawName, dummyGroup,
					getSeverities(flawName, dummyGroup)));
		}

		// Then consider all sub-entities
		ArrayList<EntityType> allSubtypesForName = EntityTypeManager
				.getRecursiveAllSubEntityTypesFor(anEntity.getEntityType());
		// Each type below the entity's type is reached through the group the entity exposes as
		// "<type name> group", so a sub-type T is read from "T group". A filter that leaves that
		// group empty produces no QDIGroup.
		for (EntityType anEntityType : allSubtypesForName) {
			Collection<String> designFlawNamesForEntity = FastQualityModelUtil
					.getDesignFlawNamesForEntity(anEntityType.getName());
			// Types with no registered flaws are skipped before their group is fetched.
			if (designFlawNamesForEntity.size() > 0) {
				GroupEntity group = anEntity.getGroup(anEntityType.getName()
						+ " group");
				for (String theFilter : designFlawNamesForEntity) {
					GroupEntity filteredGroup = group.applyFilter(theFilter);
					if (filteredGroup.size() > 0) {
						resultQDIGroup
								.add(new QDIGroup(theFilter, filteredGroup,
										getSeverities(theFilter, filteredGroup)));
					}
				}
			}
		}

		return resultQDIGroup;
	}

	/**
	 * Sums over the quality models of every language, not just one. For each wrapper matching the
	 * filter and the group's element type, the mapped weight times its impact class is multiplied
	 * by every member's "Severity <filter>" value. Example: weight 0.5, impact class 2 and members
	 * with severities 3 and 1 give 0.5*2*(3+1) = 4. The result is 0 when nothing matches.
	 */
	private static double getSeverities(String filter, GroupEntity allFlaws) {
		double severity = 0;
		HashMap<TypeOfLanguage, QualityModel> qualityModels = FastQualityModelUtil.getQualityModels();
		for (QualityModel qualityModel : qualityModels.values()) {

			QualityModelFinderVisitor qualityModelFinderVisitor = new QualityModelFinderVisitor(
					"Quality");
			qualityModelFinderVisitor.doSwitch(qualityModel);
			Map<DesignFlawWrapper, Double> designFlawMap = qualityModelFinderVisitor
					.getDesignFlawMap();
			for (DesignFlawWrapper designFlawWrapper : designFlawMap.keySet()) {
				if (designFlawWrapper.getFilterName().equals(filter)
						&& designFlawWrapper.getAppliesTo().equals(
								allFlaws.getEntityTypeOfElements().getName())) {
					double localSeverity = designFlawMap.get(designFlawWrapper);
					localSeverity *= designFlawWrapper.getImpactClass();
					for (Iterator iterator = allFlaws.iterator(); iterator
							.hasNext();) {
						AbstractEntityInterface anEntity = (AbstractEntityInterface) iterator
								.next();
						severity += localSeverity
								* anEntity
										.getNumericalPropertyAsDouble("Severity "
												+ filter);
					}
				}
			}
		}
		return severity;
	}

	/**
	 * Alpha comes from the plugin preference "qualityModelAlpha". A procedural system uses only
	 * the procedural model. An object-oriented or mixed one uses the object-oriented model, and
	 * for C++ it blends as (1-alpha)*OO + alpha*procedural: alpha 0.25, OO 0.8 and procedural 0.4
	 * give 0.75*0.8 + 0.25*0.4 = 0.7. Any other case returns 0.
	 */
	public static double getProblemImpact(String problemName,
			String entityTypeName) {
		double impact = 0;
		double alpha = Activator.getDefault().getPreferenceStore()
				.getDouble("qualityModelAlpha");
		if (MetaModel.instance().isProcedural(alpha)) {
			return findImpact(problemName, entityTypeName,
					TypeOfLanguage.PROCEDURAL);
		} else if (MetaModel.instance().isObjectOrientedOrMixed(alpha)) {
			impact = findImpact(problemName, entityTypeName,
					TypeOfLanguage.OBJECT_ORIENTED);
			if (MetaModel.instance().isCpp()) {
				impact = (1.0 - alpha)
						* impact
						+ alpha
						* findImpact(problemName, entityTypeName,
								TypeOfLanguage.PROCEDURAL);
			}
		}
		return impact;
	}

	/**
	 * Returns the mapped value of the first wrapper matching both the flaw name and the type name,
	 * or 0 when none matches. Unlike getSeverities, no impact class is applied. If several
	 * wrappers match, the key set's iteration order decides which one is returned.
	 */
	private static double findImpact(String problemName,
			String entityTypeName, TypeOfLanguage typeOfLanguage) {
		HashMap<TypeOfLanguage, QualityModel> qualityModels = FastQualityModelUtil.getQualityModels();
		QualityModel qualityModel = qualityModels.get(typeOfLanguage);
		QualityModelFinderVisitor visitor = new QualityModelFinderVisitor(
				"Quality");
		visitor.doSwitch(qualityModel);
		Map<DesignFlawWrapper, Double> designFlawMap = visitor
				.getDesignFlawMap();
		Set<DesignFlawWrapper> keySet = designFlawMap.keySet();
		for (DesignFlawWrapper designFlawWrapper : keySet) {
			if (designFlawWrapper.getFilterName().equals(problemName)
					&& designFlawWrapper.getAppliesTo().equals(entityTypeName)) {
				return designFlawMap.get(designFlawWrapper);
			}
		}
		return 0;
	}

	/**
	 * Collects QDIGroups for one design property in one language's model. A wrapper aimed at the
	 * element's own type is tested on the element alone. Otherwise, only when recurse is set, it
	 * is matched against sub-entity types and applied to that type's "<type> group". Severity is
	 * the mapped value times the entity's "Severity <filter>" property, without an impact class.
	 */
	public static Collection<QDIGroup> getDesignFlaws(
			AbstractEntityInterface anElement, String designPropertyName,
			TypeOfLanguage typeOfLanguage, boolean recurse) {
		HashMap<TypeOfLanguage, QualityModel> qualityModels = FastQualityModelUtil.getQualityModels();
		QualityModel qualityModel = qualityModels.get(typeOfLanguage);
		QualityModelFinderVisitor qualityModelFinderVisitor = new QualityModelFinderVisitor(
				designPropertyName);
		qualityModelFinderVisitor.doSwitch(qualityModel);
		Map<DesignFlawWrapper, Double> designFlawMap = qualityModelFinderVisitor
				.getDesignFlawMap();
		ArrayList<QDIGroup> resultDesignFlaws = new ArrayList<QDIGroup>();
		ArrayList<EntityType> allSubtypes = EntityTypeManager
				.getRecursiveAllSubEntityTypesFor(anElement.getEntityType());
		for (DesignFlawWrapper designFlawWrapper : designFlawMap.keySet()) {
			double localSeverity = designFlawMap.get(designFlawWrapper);
			String filterName = designFlawWrapper.getFilterName();
			if (designFlawWrapper.getAppliesTo().equals(
					anElement.getEntityType().getName())) {
				if (anElement.satisfiesCondition(filterName)) {
					GroupEntity dummyGroup = new GroupEntity(new ArrayList());
					dummyGroup.add(anElement);
					Double severity = localSeverity
							* anElement
									.getNumericalPropertyAsDouble("Severity "
											+ filterName);
					// Add-or-merge: when the list already holds a group equal to this one under
					// QDIGroup.equals, the new severity is added to that entry instead of
					// appending a second one.
					if (!resultDesignFlaws.contains(new QDIGroup(filterName,
							dummyGroup, severity))) {
						resultDesignFlaws.add(new QDIGroup(filterName,
								dummyGroup, severity));
					} else {
						for (QDIGroup searchFor : resultDesignFlaws) {
							if (searchFor.equals(new QDIGroup(filterName,
									dummyGroup, severity))) {
								double searchForSeverity = searchFor
										.getSeverity();
								searchFor.setSeverity(searchForSeverity
										+ severity);
							}
						}
					}
				}
			} else {
				if (recurse) {
					for (EntityType anEntityType : allSubtypes) {
						// Find the group for the particular sub-entityType
						// e.g. group of methods in a type (metric group)
						if (designFlawWrapper.getAppliesTo().equals(
								anEntityType.getName())) {
							GroupEntity group = anElement
									.getGroup(anEntityType.getName() + " group");
							GroupEntity filteredGroup = group
									.applyFilter(filterName);
							// If this group contains any elements that agree
							// with the filter then generated the appropriate
							// QDIGroup
							if (filteredGroup.size() > 0) {
								double severity = 0;
								for (Iterator iterator = filteredGroup
										.iterator(); iterator.hasNext();) {
									AbstractEntityInterface anEntity = (AbstractEntityInterface) iterator
											.next();
									// Severity is reassigned, not accumulated, for each member.
									// Each member's value then goes through the same add-or-merge
									// step, so whether members sum into one entry depends on
									// QDIGroup.equals for this filter and group.
									severity = localSeverity
											* anEntity
													.getNumericalPropertyAsDouble("Severity "
															+ filterName);
									if (!resultDesignFlaws.contains(new QDIGroup(
											filterName, filteredGroup,
											severity))) {
										resultDesignFlaws.add(new QDIGroup(
												filterName, filteredGroup,
												severity));
									} else {
										for (QDIGroup searchFor : resultDesignFlaws) {
											if (searchFor.equals(new QDIGroup(
													filterName, filteredGroup,
													severity))) {
												double searchForSeverity = searchFor
														.getSeverity();
												searchFor
														.setSeverity(searchForSeverity
																+ severity);
											}
										}
									}
								}
							}

						}
					}
				}
			}
		}
		// Sort in decreasing order
		Collections.sort(resultDesignFlaws, new Comparator<QDIGroup>() {

			@Override
			public int compare(QDIGroup o1, QDIGroup o2) {
				// Comparing o2 to o1 puts the highest severity first.
				return Double.compare(o2.getSeverity(), o1.getSeverity());
			}
		});
		return resultDesignFlaws;
	}

	/**
	 * Averages flaw severities over the design property's direct children in the model: severities
	 * 6 and 3 under a property with 3 children give 9/3 = 3.0. The model is walked again only to
	 * get the child count. Because score is a double, a child count of 0 yields Infinity or NaN
	 * rather than an exception.
	 */
	public static double getScore(AbstractEntityInterface anElement,
			String designPropertyName, TypeOfLanguage typeOfLanguage,
			boolean recurse) {
		Collection<QDIGroup> designFlaws = getDesignFlaws(anElement,
				designPropertyName, typeOfLanguage, recurse);
		double score = 0;
		for (QDIGroup qdiGroup : designFlaws) {
			score += qdiGroup.getSeverity();
		}
		HashMap<TypeOfLanguage, QualityModel> qualityModels = FastQualityModelUtil.getQualityModels();
		QualityModel qualityModel = qualityModels.get(typeOfLanguage);
		QualityModelFinderVisitor qualityModelFinderVisitor = new QualityModelFinderVisitor(
				designPropertyName);
		qualityModelFinderVisitor.doSwitch(qualityModel);
		int numberOfDirectChildren = qualityModelFinderVisitor
				.getNumberOfDirectChildren();
		return score / numberOfDirectChildren;
	}

}
