package com.allenex.infusion.plugins.qdi;

import com.allenex.metameta.abstractions.entities.GroupEntity;

/**
 * One entry of the quality-deficit index: a design-flaw rule, the group of entities that break
 * it, and the weighted severity those entities add to the index.
 * <p>
 * Two entries are equal when they name the same rule over the same entities, whatever their
 * severities, so QDIUtil can merge the severity of a repeated rule into the entry already listed.
 */
public class QDIGroup {

	/**
	 * Both final fields must be non-null, because equals and hashCode dereference them.
	 */
	private final String rule;
	private final GroupEntity group;
	/**
	 * Severity is the only mutable field. It is left out of equals and hashCode, so updating it
	 * keeps an entry's place in a HashSet or HashMap.
	 */
	private double severity;

	public QDIGroup(String rule, GroupEntity group, double severity) {
		this.rule = rule;
		this.group = group;
		this.severity = severity;
	}

	/**
	 * The name of the design-flaw filter, e.g. "God Class".
	 */
	public String getRule() {
		return rule;
	}

	/**
	 * The entities affected by the flaw.
	 */
	public GroupEntity getGroup() {
		return group;
	}

	public double getSeverity() {
		return severity;
	}

	public void setSeverity(double severity) {
		this.severity = severity;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof QDIGroup)) {
			return false;
		}
		QDIGroup other = (QDIGroup) obj;
		// Groups are compared by their elements, in order, since each caller builds a new group
		// object for the same entities.
		return rule.equals(other.rule) && group.getElements().equals(other.group.getElements());
	}

	@Override
	public int hashCode() {
		// Uses exactly the fields equals uses. Element order counts, so the same entities in
		// another order give a different entry.
		return 31 * rule.hashCode() + group.getElements().hashCode();
	}

}
