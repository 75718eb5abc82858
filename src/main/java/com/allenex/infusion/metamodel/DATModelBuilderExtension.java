/*
 * Loads a saved analysis result from a zip archive. It resets the model repository, unpacks the
 * archive into temp/result, and deserializes the system model from the entry ending in ".result".
 * It then recreates a workspace project from the .project file found in the folder of the same
 * name. The loaded model becomes currentSystem. The archive name with ".result" removed goes into
 * the static resultFilename. buildModel only defers to the parent. loadModel does the real work
 * and depends on the archive path given to the constructor.
 */
package com.allenex.infusion.metamodel;

import com.allenex.infusion.gui.icons.IconRepository;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.infusion.util.PluginLoader;
import com.allenex.infusion.util.SerializeUtil;
import com.allenex.infusion.util.WorkspaceDeletor;
import com.allenex.infusion.util.ZipUtility;
import com.allenex.metameta.metamodel.Loader;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.metamodel.ProjectType;
import com.allenex.metameta.utils.IProgressIncrement;

import java.io.File;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;

public class DATModelBuilderExtension extends MemoriaModelBuilder {

	/**
	 * Archive path. It is unzipped and its file name gives resultFilename.
	 */
	private String path;
	/**
	 * Static, so it is shared by every instance and the last successful load overwrites it.
	 */
	public static String resultFilename = "";

	private final Loader.ApplicationType applicationType;

	public DATModelBuilderExtension(Loader.ApplicationType applicationType, String path, IProgressIncrement progressIncrement) {
		super(path, null, 	progressIncrement);
		this.applicationType = applicationType;
		this.path = path;
	}

	@Override
	public void buildModel() throws Exception {
		super.buildModel();
	}

	/**
	 * Deletes depth-first because a directory can only be deleted once it is empty. It stops and
	 * returns false at the first child that cannot be removed.
	 */
	private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
                String[] children = dir.list();
                // list() gives null on an I/O error; the directory itself is then still attempted.
                if (children != null) {
                for (int i = 0; i < children.length; i++) {
                        boolean success = deleteDir(new File(dir, children[i]));
                        if (!success) {
                                return false;
                        }
                }}
        }

        return dir.delete();
	}

	/**
	 * Loads the DAT model into the UI.
	 */
	@Override
	public void loadModel() throws Exception {





		MetaModel.instance().setProjectType(ProjectType.MEMORIA);

		PluginLoader.loadPlugins(applicationType);

		/*
		 * create a new model repository
		 */
		DefaultModelRepository.getNewModelRepository();


		File theFolder = new File("temp" + File.separator + "result" + File.separator);
		// Clears any earlier extraction so stale files are not picked up by the scan below.
		if (theFolder.exists()) deleteDir(theFolder);
		theFolder.mkdirs();

		ZipUtility.unzip(new File (path), theFolder);

		File dat = null;

		// Only top-level entries are checked; if several end with ".result", the last one listed
		// wins.
		for (File f : theFolder.listFiles()){
			if (f.getName().endsWith(".result")){
				dat = f;
			}
		}

		if (dat != null){
			System.out.println("Creating object model. This may take a few minutes depending on the size of your system.");
			currentSystem = SerializeUtil.loadFromFile(dat);
			String name = new File(path).getName();
			// For example, an archive named "app.result" yields "app".
			name = name.replace(".result", "");
			resultFilename = name;
		}

		try { IconRepository.getInstance().repository = DefaultModelRepository.getModelRepository().iconRepository; } catch (final Exception e) {e.printStackTrace();}


		// Cuts 7 characters, the length of ".result", so ".../result/app.result" becomes
		// ".../result/app/.project".
		Path projectFile = new Path(dat.getAbsolutePath().substring(0, dat.getAbsolutePath().length() - 7) + File.separator + ".project");

		IProjectDescription description = ResourcesPlugin.getWorkspace().loadProjectDescription(projectFile);


        description.setName(currentSystem.getName());

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(description.getName());
		// Removes any same-named project and its contents so create below does not clash; failures
		// are only printed.
		try { project.delete(true, true, new NullProgressMonitor() ); } catch (final Exception e) {e.printStackTrace();}
		try { new WorkspaceDeletor().deleteAllRemainingFolders(ResourcesPlugin.getWorkspace().getRoot()); } catch (final Exception e) {e.printStackTrace();}

		project.create(description, new NullProgressMonitor());
		// The project must be created and opened before CDT can return its description.
		project.open(new NullProgressMonitor());

		final ICProjectDescription projectDescription = CCorePlugin.getDefault().getProjectDescription(project);
		// Null when the project has no C/C++ description, in which case the indexer is left
		// unchanged.
		if (projectDescription != null) {
			final ICProject cProject = CoreModel.getDefault().getCModel().getCProject(projectDescription.getName());
			CCorePlugin.getIndexManager().setIndexerId(cProject, "org.eclipse.cdt.core.nullindexer"); //$NON-NLS-1$
		}

		System.out.println("Done.");
	}


}
