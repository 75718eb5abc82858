package com.allenex.metameta.abstractions.entities;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.abstractions.plugins.operators.AggregationOperator;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;
import com.allenex.metameta.metamodel.MetaModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A named list of entities, of entity type "group". The set operations (union, intersect,
 * exclude, distinct, applyFilter) return new groups and keep repeated members unless
 * distinct() is asked for; add and addAll change this group.
 */
public class GroupEntity extends AbstractEntity implements Iterable<AbstractEntityInterface> {

	private static final long serialVersionUID = 1L;

	private static final String NOT_PREFIX = "not ";

	/**
	 * applyStep also requires a ':' after it, as in "belongsTo: class".
	 */
	private static final String BELONGS_TO_PREFIX = "belongsTo";

	/**
	 * Group IDs are negative, so they never meet the IDs of model elements.
	 */
	private static final AtomicLong lastGroupID = new AtomicLong();

	private final String name;

	/**
	 * Order and repeats are kept. getElements returns this list itself, so changes made through it
	 * change the group.
	 */
	private final ArrayList<AbstractEntityInterface> elements;

	/**
	 * Transient: a group read back has no ID and gets a new one, registered again, on its next
	 * request.
	 */
	private transient Long groupID;

	@SuppressWarnings("rawtypes")
	public GroupEntity(Collection elements) {
		this("group", elements);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public GroupEntity(String name, Collection elements) {
		this.name = name;
		// Copied, so later changes to the given collection do not reach the group.
		this.elements = new ArrayList<AbstractEntityInterface>(elements);
		// Every group has type "group" whatever its members; member types are found through
		// getEntityTypeOfElements or memberTypes.
		setEntityType(EntityTypeManager.getEntityTypeForName("group"));
	}

	public String getName() {
		return name;
	}

	public ArrayList<AbstractEntityInterface> getElements() {
		return elements;
	}

	public Iterator<AbstractEntityInterface> iterator() {
		return elements.iterator();
	}

	public int size() {
		return elements.size();
	}

	public AbstractEntityInterface getElementAt(int index) {
		return elements.get(index);
	}

	public boolean isInGroup(AbstractEntityInterface anEntity) {
		return elements.contains(anEntity);
	}

	/**
	 * The entity type of the members (that of the first one); null for an empty group.
	 */
	public EntityType getEntityTypeOfElements() {
		// Only the first member is looked at, so a mixed group reports the first member's type.
		return elements.isEmpty() ? null : elements.get(0).getEntityType();
	}

	/**
	 * An address for links; the group can be found again by it through the metamodel.
	 */
	public Long getGroupID() {
		// Assigned and registered once, on the first request; successive groups get -1, -2, ...
		if (groupID == null) {
			groupID = Long.valueOf(lastGroupID.decrementAndGet());
			MetaModel.instance().registerGroup(groupID, this);
		}
		return groupID;
	}

	public void add(AbstractEntityInterface anEntity) {
		elements.add(anEntity);
	}

	public void addAll(GroupEntity aGroup) {
		elements.addAll(aGroup.elements);
	}

	/**
	 * Adds the members of the other group that this group does not hold yet.
	 */
	public void addAllDistinct(GroupEntity aGroup) {
		// Repeats already in this group stay. A member repeated in aGroup is added at most once.
		HashSet<AbstractEntityInterface> present = new HashSet<AbstractEntityInterface>(elements);
		for (AbstractEntityInterface anEntity : aGroup.elements) {
			if (present.add(anEntity)) {
				elements.add(anEntity);
			}
		}
	}

	public GroupEntity union(GroupEntity aGroup) {
		// The result keeps this group's name; members held by both groups appear twice.
		GroupEntity result = new GroupEntity(name, elements);
		result.elements.addAll(aGroup.elements);
		return result;
	}

	public GroupEntity union(AbstractEntityInterface anEntity) {
		GroupEntity result = new GroupEntity(name, elements);
		result.elements.add(anEntity);
		return result;
	}

	/**
	 * The members of this group that the other group also holds, in this group's order.
	 */
	public GroupEntity intersect(GroupEntity aGroup) {
		// Every copy of a matching member in this group is kept; the result keeps this group's
		// name.
		HashSet<AbstractEntityInterface> other = new HashSet<AbstractEntityInterface>(aGroup.elements);
		ArrayList<AbstractEntityInterface> kept = new ArrayList<AbstractEntityInterface>();
		for (AbstractEntityInterface anEntity : elements) {
			if (other.contains(anEntity)) {
				kept.add(anEntity);
			}
		}
		return new GroupEntity(name, kept);
	}

	public GroupEntity intersect(AbstractEntityInterface anEntity) {
		ArrayList<AbstractEntityInterface> kept = new ArrayList<AbstractEntityInterface>();
		for (AbstractEntityInterface anElement : elements) {
			if (anElement.equals(anEntity)) {
				kept.add(anElement);
			}
		}
		return new GroupEntity(name, kept);
	}

	public GroupEntity exclude(GroupEntity aGroup) {
		// Every copy of a member found in aGroup is dropped.
		HashSet<AbstractEntityInterface> other = new HashSet<AbstractEntityInterface>(aGroup.elements);
		ArrayList<AbstractEntityInterface> kept = new ArrayList<AbstractEntityInterface>();
		for (AbstractEntityInterface anEntity : elements) {
			if (!other.contains(anEntity)) {
				kept.add(anEntity);
			}
		}
		return new GroupEntity(name, kept);
	}

	public GroupEntity exclude(AbstractEntityInterface anEntity) {
		ArrayList<AbstractEntityInterface> kept = new ArrayList<AbstractEntityInterface>();
		for (AbstractEntityInterface anElement : elements) {
			if (!anElement.equals(anEntity)) {
				kept.add(anElement);
			}
		}
		return new GroupEntity(name, kept);
	}

	/**
	 * The enclosing entity of that type of every member (members without one are left out);
	 * repeated owners are kept.
	 */
	@Override
	public GroupEntity belongsTo(String entityTypeName) {
		ArrayList<AbstractEntityInterface> owners = new ArrayList<AbstractEntityInterface>();
		for (AbstractEntityInterface anEntity : elements) {
			AbstractEntityInterface owner = anEntity.belongsTo(entityTypeName);
			if (owner != null) {
				owners.add(owner);
			}
		}
		// The result is named after the entity type, not after this group.
		return new GroupEntity(entityTypeName, owners);
	}

	/**
	 * Each member once, in the order of its first occurrence.
	 */
	public GroupEntity distinct() {
		// LinkedHashSet keeps the first occurrence of each member in its original position.
		return new GroupEntity(name, new LinkedHashSet<AbstractEntityInterface>(elements));
	}

	/**
	 * The members for which the filtering rule of that name (registered for the member's type)
	 * holds; "not X" keeps those for which X does not hold. A member whose type has no such rule
	 * does not satisfy it.
	 */
	public GroupEntity applyFilter(String filterName) {
		boolean negated = false;
		String ruleName = filterName.trim();
		// A rule whose own name starts with "not " (such as a registered NotComposedFilteringRule)
		// is used as it is. Otherwise, for example, "not is abstract" negates "is abstract".
		if (ruleName.startsWith(NOT_PREFIX) && !anyMemberHasFilter(ruleName)) {
			negated = true;
			ruleName = ruleName.substring(NOT_PREFIX.length()).trim();
		}
		ArrayList<AbstractEntityInterface> kept = new ArrayList<AbstractEntityInterface>();
		for (AbstractEntityInterface anEntity : elements) {
			EntityType type = anEntity.getEntityType();
			// A member with no type, or whose type lacks the rule, fails it, so under negation it
			// is kept. "not foo" with no rule "foo" therefore keeps every member.
			FilteringRule rule = type == null ? null : type.getFilteringRule(ruleName);
			boolean holds = rule != null && rule.applyFilter(anEntity);
			if (holds != negated) {
				kept.add(anEntity);
			}
		}
		return new GroupEntity(name, kept);
	}

	public GroupEntity applyFilter(FilteringRule aRule) {
		ArrayList<AbstractEntityInterface> kept = new ArrayList<AbstractEntityInterface>();
		for (AbstractEntityInterface anEntity : elements) {
			// No type check: the rule is applied to every member, whatever its type.
			if (aRule.applyFilter(anEntity)) {
				kept.add(anEntity);
			}
		}
		return new GroupEntity(name, kept);
	}

	/**
	 * The values of that property over the members, as a group: entity values are kept, other
	 * values are kept as results; missing values are left out.
	 */
	public GroupEntity getPropertyAsGroup(String propertyName, boolean distinct) {
		ArrayList<AbstractEntityInterface> values = new ArrayList<AbstractEntityInterface>();
		for (AbstractEntityInterface anEntity : elements) {
			ResultEntity result = anEntity.getProperty(propertyName);
			// Both a missing result and a result holding null are skipped.
			if (result == null || result.getValue() == null) {
				continue;
			}
			// Entity values are taken themselves, so the next path step works on the entities
			// rather than on results.
			if (result.getValue() instanceof AbstractEntityInterface) {
				values.add((AbstractEntityInterface) result.getValue());
			} else {
				values.add(result);
			}
		}
		GroupEntity group = new GroupEntity(propertyName, values);
		return distinct ? group.distinct() : group;
	}

	/**
	 * A property of the group: the group's own property computer if its type has one;
	 * "op_NAME" (e.g. "avg_PNAS", "sum_NOCR") aggregates NAME over the members with the operator
	 * op; otherwise a result whose value is the list of the members' results.
	 */
	@Override
	public ResultEntity getProperty(String propertyName) {
		// Group-level computers, attached to the "group" type, take precedence over member
		// properties.
		PropertyComputer own = getEntityType().getPropertyComputer(propertyName);
		if (own != null) {
			return own.compute(this);
		}
		// For "avg_PNAS" the separator is at 3, so the operator is "avg" and the property is
		// "PNAS". A leading '_' (separator 0) is never read as an operator.
		int separator = propertyName.indexOf('_');
		if (separator > 0 && AggregationOperator.exists(propertyName.substring(0, separator))
				&& !anyMemberHasProperty(propertyName)) {
			// Without a group computer for "PNAS", the inner call yields the list of the members'
			// results, which is then aggregated.
			return getProperty(propertyName.substring(separator + 1))
					.aggregate(propertyName.substring(0, separator));
		}
		ArrayList<ResultEntity> results = new ArrayList<ResultEntity>();
		for (AbstractEntityInterface anEntity : elements) {
			ResultEntity result = anEntity.getProperty(propertyName);
			if (result != null) {
				results.add(result);
			}
		}
		// Never null, even when no member has the property: the value is then an empty list.
		return new ResultEntity(results);
	}

	/**
	 * The group of that name of every member, joined (repeated members are kept).
	 */
	@Override
	protected GroupEntity buildGroup(String groupName) {
		// A group-level builder, attached to the "group" type, comes before joining the members'
		// groups.
		if (getEntityType().getGroupBuilder(groupName) != null) {
			return super.buildGroup(groupName);
		}
		ArrayList<AbstractEntityInterface> joined = new ArrayList<AbstractEntityInterface>();
		for (AbstractEntityInterface anEntity : elements) {
			// The members' groups are joined in member order, with repeats kept.
			joined.addAll(anEntity.getGroup(groupName).elements);
		}
		return new GroupEntity(groupName, joined);
	}

	/**
	 * One step of a group path: "belongsTo: type" maps each member to its enclosing entity of
	 * that type, a filter name (or "not" filter) filters, a property name maps each member to
	 * the property's value and any other name joins the members' groups of that name. Mapped
	 * groups hold each entity once.
	 */
	GroupEntity applyStep(String step) {
		// Checked first. Any name with the prefix and a ':' after its start is taken as a
		// belongsTo step.
		if (step.startsWith(BELONGS_TO_PREFIX) && step.indexOf(':') > 0) {
			return belongsTo(step.substring(step.indexOf(':') + 1).trim()).distinct();
		}
		// Filters come before properties, so a name that is both a filter and a property filters.
		// A "not " step always filters, even when no rule of that name exists.
		if (step.startsWith(NOT_PREFIX) || anyMemberHasFilter(step)) {
			return applyFilter(step);
		}
		if (anyMemberHasProperty(step)) {
			return getPropertyAsGroup(step, true);
		}
		return getGroup(step);
	}

	/**
	 * Only the members' types count; an empty group has none, so the answer is false.
	 */
	private boolean anyMemberHasFilter(String filterName) {
		for (EntityType type : memberTypes()) {
			if (type.getFilteringRule(filterName) != null) {
				return true;
			}
		}
		return false;
	}

	private boolean anyMemberHasProperty(String propertyName) {
		for (EntityType type : memberTypes()) {
			if (type.getPropertyComputer(propertyName) != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Members with no type are skipped. The set holds each type once, which relies on there being
	 * one EntityType instance per name.
	 */
	private HashSet<EntityType> memberTypes() {
		HashSet<EntityType> types = new HashSet<EntityType>();
		for (AbstractEntityInterface anEntity : elements) {
			if (anEntity.getEntityType() != null) {
				types.add(anEntity.getEntityType());
			}
		}
		return types;
	}
}
