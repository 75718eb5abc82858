package com.allenex.metameta.abstractions.entities;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The kind of an entity ("class", "method", ...). There is one instance per name (see
 * EntityTypeManager); it holds the plugins attached to that kind, by name.
 */
public class EntityType implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The identity of the type: readResolve looks the registered instance up by this name.
	 */
	private final String name;

	// The plugins are not part of a saved model: a deserialized type is replaced by the live one.
	private transient LinkedHashMap<String, PropertyComputer> propertyComputers = new LinkedHashMap<String, PropertyComputer>();
	/**
	 * LinkedHashMap keeps the order of attachment, so the nameAll lists come in the order the
	 * plugins were attached.
	 */
	private transient LinkedHashMap<String, GroupBuilder> groupBuilders = new LinkedHashMap<String, GroupBuilder>();
	private transient LinkedHashMap<String, FilteringRule> filteringRules = new LinkedHashMap<String, FilteringRule>();
	private transient LinkedHashMap<String, AbstractPlugin> otherPlugins = new LinkedHashMap<String, AbstractPlugin>();

	/**
	 * A type built here directly is not registered, so plugins attached through EntityTypeManager
	 * never reach it.
	 */
	public EntityType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Registers the plugin under its name; a later plugin of the same kind and name replaces the
	 * earlier one.
	 */
	public void attach(AbstractPlugin plugin) {
		// The first matching kind wins and the plugin goes into one map only. A property and a
		// filter of the same name can both be held, because they sit in different maps.
		if (plugin instanceof PropertyComputer) {
			propertyComputers.put(plugin.getName(), (PropertyComputer) plugin);
		} else if (plugin instanceof GroupBuilder) {
			groupBuilders.put(plugin.getName(), (GroupBuilder) plugin);
		} else if (plugin instanceof FilteringRule) {
			filteringRules.put(plugin.getName(), (FilteringRule) plugin);
		} else {
			otherPlugins.put(plugin.getName(), plugin);
		}
	}

	public PropertyComputer getPropertyComputer(String propertyName) {
		return propertyComputers.get(propertyName);
	}

	public GroupBuilder getGroupBuilder(String groupName) {
		return groupBuilders.get(groupName);
	}

	public FilteringRule getFilteringRule(String filterName) {
		return filteringRules.get(filterName);
	}

	/**
	 * Plugins that are neither properties, groups nor filters (details pages, visualizations).
	 */
	public AbstractPlugin getPlugin(String pluginName) {
		return otherPlugins.get(pluginName);
	}

	/**
	 * A copy: changing the returned list leaves the registrations as they are.
	 */
	public ArrayList<String> nameAllPropertyComputers() {
		return new ArrayList<String>(propertyComputers.keySet());
	}

	public ArrayList<String> nameAllGroupBuilders() {
		return new ArrayList<String>(groupBuilders.keySet());
	}

	public ArrayList<String> nameAllFilteringRules() {
		return new ArrayList<String>(filteringRules.keySet());
	}

	/**
	 * A type read back from a saved model is the registered type of the same name.
	 */
	private Object readResolve() throws ObjectStreamException {
		// The transient maps of a deserialized object are null, so any lookup on it would fail.
		// Returning the live instance also keeps one EntityType per name, which memberTypes and
		// the subtype search rely on.
		return EntityTypeManager.getEntityTypeForName(name);
	}

	@Override
	public String toString() {
		return name;
	}
}
