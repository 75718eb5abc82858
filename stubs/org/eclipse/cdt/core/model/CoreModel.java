// Stands in for Eclipse CDT (org.eclipse.cdt), which no registry serves: only the members this program calls.
package org.eclipse.cdt.core.model;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;

/**
 * Entry to the C model.
 */
public class CoreModel {
	private static final CoreModel INSTANCE = new CoreModel();

	private final ICModel cModel = new ICModel() {
		@Override
		public ICProject getCProject(final String name) {
			final IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
			// Handles compare by identity here, unlike CDT's.
			return new ICProject() {
				@Override
				public IProject getProject() {
					return project;
				}
			};
		}
	};

	private CoreModel() {
	}

	public static CoreModel getDefault() {
		return INSTANCE;
	}

	public ICModel getCModel() {
		return cModel;
	}
}
