package com.allenex.metameta.abstractions.entities;

import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;
import com.allenex.metameta.metamodel.Languages;
import com.allenex.metameta.utils.html.HTMLPage;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

/**
 * Base class of the entities: every property, group and condition is computed on request by the
 * plugin of that name attached to the entity's type.
 * <p>
 * The results of property computers are kept in a dictionary of the entity until
 * clearDictionaires is called on any entity or a new model is built: a result may depend on
 * other entities, so clearing one dictionary makes every entity compute again. Conditions
 * (filtering rules) and groups are computed on every request. The dictionary is not saved with
 * the model; properties put on the entity (putProperty) are.
 */
public abstract class AbstractEntity implements AbstractEntityInterface {

	private static final long serialVersionUID = 1L;

	private static final String GROUP_PATH_SEPARATOR = ">>";

	/**
	 * Raised to drop the dictionaries of all entities at once.
	 */
	private static volatile int dictionariesGeneration = 1;

	private EntityType entityType;

	/**
	 * Stays -1 until an icon is set.
	 */
	private int iconID = -1;

	private HashMap<String, ResultEntity> putProperties;

	/**
	 * Transient, so a loaded entity starts with no kept results and computes them again.
	 */
	private transient HashMap<String, ResultEntity> computedProperties;

	/**
	 * Starts at 0 while the shared generation starts at 1, so a new or loaded entity never treats
	 * an empty dictionary as current.
	 */
	private transient int computedPropertiesGeneration;

	public AbstractEntity() {
	}

	public EntityType getEntityType() {
		return entityType;
	}

	public void setEntityType(EntityType entityType) {
		this.entityType = entityType;
	}

	public boolean hasEntityType(String entityTypeName) {
		return entityType != null && entityType.getName().equals(entityTypeName);
	}

	public int getIconID() {
		return iconID;
	}

	public void setIconID(int iconID) {
		this.iconID = iconID;
	}

	/**
	 * A property put on the entity, else the (kept) result of the property computer of that name,
	 * else the result of the filtering rule of that name.
	 */
	public ResultEntity getProperty(String propertyName) {
		// containsKey is used, so a property put as null still hides any computer of that name.
		if (putProperties != null && putProperties.containsKey(propertyName)) {
			return putProperties.get(propertyName);
		}
		if (entityType == null) {
			return null;
		}
		PropertyComputer computer = entityType.getPropertyComputer(propertyName);
		if (computer != null) {
			HashMap<String, ResultEntity> dictionary = computedProperties();
			// A null result is kept too, so a computer that returns null is not called again in
			// the same generation.
			if (dictionary.containsKey(propertyName)) {
				return dictionary.get(propertyName);
			}
			ResultEntity result = computer.compute(this);
			// The dictionary is fetched again so that, if computing raised the generation, the
			// result lands in the new dictionary and not the dropped one.
			computedProperties().put(propertyName, result);
			return result;
		}
		FilteringRule rule = entityType.getFilteringRule(propertyName);
		if (rule != null) {
			// Condition results are never kept; the rule runs on every call.
			return new ResultEntity(Boolean.valueOf(rule.applyFilter(this)));
		}
		return null;
	}

	private HashMap<String, ResultEntity> computedProperties() {
		if (computedProperties == null || computedPropertiesGeneration != dictionariesGeneration) {
			computedProperties = new HashMap<String, ResultEntity>();
			computedPropertiesGeneration = dictionariesGeneration;
		}
		return computedProperties;
	}

	/**
	 * Sets a property that no property computer provides (e.g. the duplications of an operation);
	 * it is saved with the model. The kept results of all entities are dropped, since they may
	 * depend on it.
	 */
	public void putProperty(String propertyName, ResultEntity value) {
		if (putProperties == null) {
			putProperties = new HashMap<String, ResultEntity>();
		}
		putProperties.put(propertyName, value);
		clearAllDictionaries();
	}

	/**
	 * Drops the kept results of this entity and, since results depend on each other, of every
	 * other entity.
	 */
	public void clearDictionaires() {
		computedProperties = null;
		clearAllDictionaries();
	}

	/**
	 * Drops the kept results of every entity (e.g. once a model has been built).
	 */
	public static void clearAllDictionaries() {
		// No entity is touched here; each one sees the new number on its next lookup and starts an
		// empty dictionary.
		dictionariesGeneration++;
	}

	public double getNumericalPropertyAsDouble(String propertyName) {
		ResultEntity result = getProperty(propertyName);
		if (result == null) {
			return Double.NaN;
		}
		Object value = result.getValue();
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue() ? 1 : 0;
		}
		return Double.NaN;
	}

	public int getNumericalPropertyAsInteger(String propertyName) {
		// The cast truncates toward zero and turns NaN into 0. For example, 2.9 gives 2 and -2.9
		// gives -2.
		return (int) getNumericalPropertyAsDouble(propertyName);
	}

	/**
	 * Whole numbers are written without decimals (1200), others with at most two (0.33).
	 */
	public String getNumericalPropertyAsString(String propertyName) {
		double value = getNumericalPropertyAsDouble(propertyName);
		if (Double.isNaN(value)) {
			return "N/A";
		}
		// Locale.US keeps "." as the decimal point under any default locale. The pattern has no
		// grouping, so 1200 is written "1200", and 0.125 rounds half-even to "0.12".
		return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
	}

	public boolean getBooleanProperty(String propertyName) {
		ResultEntity result = getProperty(propertyName);
		if (result == null) {
			return false;
		}
		Object value = result.getValue();
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue();
		}
		if (value instanceof Number) {
			// Any value other than zero counts as true, NaN included.
			return ((Number) value).doubleValue() != 0;
		}
		return false;
	}

	/**
	 * The value as text (an entity value gives its name); "" when the property is missing.
	 */
	public String getStringProperty(String propertyName) {
		ResultEntity result = getProperty(propertyName);
		if (result == null || result.getValue() == null) {
			return "";
		}
		Object value = result.getValue();
		if (value instanceof AbstractEntityInterface) {
			return ((AbstractEntityInterface) value).getName();
		}
		return value.toString();
	}

	public boolean satisfiesCondition(String filterName) {
		FilteringRule rule = entityType == null ? null : entityType.getFilteringRule(filterName);
		return rule != null && rule.applyFilter(this);
	}

	public boolean contradictsCondition(String filterName) {
		FilteringRule rule = entityType == null ? null : entityType.getFilteringRule(filterName);
		return rule != null && !rule.applyFilter(this);
	}

	public GroupEntity getGroup(String groupName) {
		// Steps are split on ">>" and trimmed. For example, "methods >> calls" gives "methods" and
		// then "calls"; a trailing ">>" adds no step.
		String[] steps = groupName.split(GROUP_PATH_SEPARATOR);
		GroupEntity group = buildGroup(steps[0].trim());
		for (int i = 1; i < steps.length; i++) {
			group = group.applyStep(steps[i].trim());
		}
		return group;
	}

	/**
	 * The group built by the group builder of that name; an empty group when the entity's type
	 * has no such builder.
	 */
	@SuppressWarnings("rawtypes")
	protected GroupEntity buildGroup(String groupName) {
		GroupBuilder builder = entityType == null ? null : entityType.getGroupBuilder(groupName);
		ArrayList elements = builder == null ? null : builder.buildGroup(this);
		return new GroupEntity(groupName, elements == null ? new ArrayList() : elements);
	}

	/**
	 * contains and uses perform the same group lookup.
	 */
	public GroupEntity contains(String groupName) {
		return getGroup(groupName);
	}

	public GroupEntity uses(String groupName) {
		return getGroup(groupName);
	}

	public AbstractEntityInterface container() {
		ResultEntity result = getProperty("container");
		if (result != null && result.getValue() instanceof AbstractEntityInterface) {
			return (AbstractEntityInterface) result.getValue();
		}
		return null;
	}

	public AbstractEntityInterface belongsTo(String entityTypeName) {
		HashSet<AbstractEntityInterface> visited = new HashSet<AbstractEntityInterface>();
		AbstractEntityInterface current = container();
		// The visited set ends the walk if the containers loop back, and null is then returned.
		while (current != null && visited.add(current)) {
			if (current.hasEntityType(entityTypeName)) {
				return current;
			}
			current = current.container();
		}
		return null;
	}

	/**
	 * The page of the entity named pageName (see HTMLPage).
	 */
	public HTMLPage getPage(String pageName, ILinkVisitor linkVisitor) {
		return HTMLPage.getPage(this, pageName, linkVisitor);
	}

	/**
	 * The summary page of the entity.
	 */
	public HTMLPage getPage(ILinkVisitor linkVisitor) {
		// An empty page name selects the summary page.
		return HTMLPage.getPage(this, "", linkVisitor);
	}

	/**
	 * Entity types carry the same names in every supported language.
	 */
	public String translate(String entityTypeName, Languages language) {
		return entityTypeName;
	}
}
