package com.allenex.metameta.metamodel;

import com.allenex.infusion.metamodel.MemoriaModelBuilder;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;

import java.util.HashMap;

/**
 * The model currently analyzed: it is built by createFrom and released by closeMetaModel, and
 * knows the language and project type of the analyzed system.
 */
public class MetaModel {

	/**
	 * At most one current model. createFrom replaces it and closeMetaModel drops it.
	 */
	private static MetaModel theMetaModel;

	private Languages language;

	private ProjectType projectType;

	/**
	 * Addresses registered here are forgotten with the instance, i.e. on every createFrom and
	 * closeMetaModel.
	 */
	private final HashMap<Long, GroupEntity> groupsByAddress = new HashMap<Long, GroupEntity>();

	private MetaModel() {
	}

	/**
	 * The current metamodel; an empty one (no language yet) when no model was created.
	 */
	public static synchronized MetaModel instance() {
		// After closeMetaModel this hands out a fresh, empty model with no language or project
		// type.
		if (theMetaModel == null) {
			theMetaModel = new MetaModel();
		}
		return theMetaModel;
	}

	public static void createFrom(MemoriaModelBuilder modelBuilder, String path) throws Exception {
		createFrom(modelBuilder, path, false);
	}

	/**
	 * Starts a new metamodel for the sources at path and builds the model with the builder (its
	 * system is then available from the builder). When verbose, the build time is printed.
	 */
	public static void createFrom(MemoriaModelBuilder modelBuilder, String path, boolean verbose) throws Exception {
		synchronized (MetaModel.class) {
			// The new instance is in place before the build, so language, project type and group
			// registrations of the previous model are not visible during it. It uses the same lock
			// as the static synchronized methods.
			theMetaModel = new MetaModel();
		}
		long start = System.currentTimeMillis();
		// The build itself runs outside the lock.
		modelBuilder.buildModel();
		// Results computed while the model was incomplete are not kept.
		AbstractEntity.clearAllDictionaries();
		if (verbose) {
			System.out.println("Model of " + path + " built in " + (System.currentTimeMillis() - start) + " ms");
		}
	}

	public static synchronized void closeMetaModel() {
		// The field is cleared before the dictionaries, so the next instance() call starts a new
		// empty model.
		theMetaModel = null;
		AbstractEntity.clearAllDictionaries();
	}

	public Languages getLanguage() {
		return language;
	}

	public void setLanguage(Languages language) {
		this.language = language;
	}

	public ProjectType getProjectType() {
		return projectType;
	}

	public void setProjectType(ProjectType projectType) {
		this.projectType = projectType;
	}

	public boolean isJava() {
		return language == Languages.TYPE_JAVA;
	}

	public boolean isC() {
		return language == Languages.TYPE_C;
	}

	public boolean isCpp() {
		return language == Languages.TYPE_CPP;
	}

	/**
	 * Alpha is the share of the code written in functions (1 for a purely procedural system).
	 * C is procedural and Java object-oriented whatever alpha is; other systems are procedural
	 * only when all their code is in functions.
	 */
	public boolean isProcedural(double alpha) {
		// The language is checked before alpha. Only C++, results and a model with no language yet
		// depend on alpha.
		if (isC()) {
			return true;
		}
		if (isJava()) {
			return false;
		}
		// Any share below 1, i.e. some code outside functions, makes the system object-oriented or
		// mixed.
		return alpha >= 1.0;
	}

	public boolean isObjectOrientedOrMixed(double alpha) {
		return !isProcedural(alpha);
	}

	/**
	 * Makes a group findable by its address (see GroupEntity.getGroupID).
	 */
	public synchronized void registerGroup(Long address, GroupEntity aGroup) {
		groupsByAddress.put(address, aGroup);
	}

	/**
	 * The model element or registered group with that address, or null.
	 */
	public synchronized AbstractEntityInterface findEntityByAddress(Long address) {
		// A null address never reaches the model repository.
		if (address == null) {
			return null;
		}
		// A registered group wins over a model element with the same address.
		GroupEntity aGroup = groupsByAddress.get(address);
		if (aGroup != null) {
			return aGroup;
		}
		return DefaultModelRepository.getModelRepository().getModelElement(address);
	}
}
