/*
 * Builds the code model for one Eclipse Java project by walking its source package fragments and
 * handing each to the package visitor, which fills the shared system object held by the default
 * model repository. A single lazily created instance is reused: instance() must be called first to
 * set the progress monitor, and then visit(). Before any package is visited, visit links the
 * unknown placeholder file, class, package and subsystem into the system, counts the compilation
 * units to size the progress task, and reads an application flag into the static
 * useJavaCodeAssist.
 */
package com.allenex.memoria.importer.jdt.visitors;

import com.allenex.infusion.gui.icons.IconRepository;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.memoria.core.File;
import com.allenex.memoria.core.Subsystem;
import com.allenex.memoria.importer.jdt.ParseLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.osgi.framework.BundleException;

public class SystemVisitor  implements IVisitor
{
	private static SystemVisitor instance;
	private com.allenex.memoria.core.System theSystem;
	private IProgressMonitor monitor;
	/**
	 * Set only by visit: it is reset to false there, then set from the command line.
	 */
	static boolean useJavaCodeAssist = false;
	public static final String javaCodeAssistParameter = "-useJavaCodeAssist";
	
	private SystemVisitor()
	{
		super();
		theSystem = DefaultModelRepository.getModelRepository().getSystem();
	}

	public void visit(IJavaElement element)
	{
		// count is static, so it is reset here. theSystem is fetched again because the singleton
		// outlives one model.
		count = 0;  theSystem = DefaultModelRepository.getModelRepository().getSystem();
		theSystem.setSystemId(0);
		
		if (element.getElementType() == IJavaElement.JAVA_PROJECT)
		{			
			String [] applicationArgs = Platform.getApplicationArgs();
			useJavaCodeAssist = false;
			// Stopping one short of the end keeps i + 1 in bounds. The value must follow the flag,
			// as in "-useJavaCodeAssist true". Any other value leaves the flag false.
			for(int i = 0; i < applicationArgs.length - 1; ++i)
			{
				if(applicationArgs[i].equals(javaCodeAssistParameter))
				{
					if(applicationArgs[i + 1].equalsIgnoreCase("true"))
					{
						useJavaCodeAssist = true;
					}						
				}
			}
			// Wires the placeholder file, class, package and subsystem into the system.
			// TypeExtractor puts binary types and primitives into the same unknown file.
			File.getUnknownFile().addType(com.allenex.memoria.core.Class.getUnknownClass());
			File.getUnknownFile().setPackage(com.allenex.memoria.core.Package.getUnknownPackage());
			com.allenex.memoria.core.Package.getUnknownPackage().addFile(File.getUnknownFile());
			Subsystem.getunknownSubsystem().setSystem(this.theSystem);
			Subsystem.getunknownSubsystem().addPackage(com.allenex.memoria.core.Package.getUnknownPackage());
			theSystem.addSubsystem(Subsystem.getunknownSubsystem());
			
			IJavaProject theProject = (IJavaProject)element;
			List<IPackageFragment> packageFragments = getPackageFragments(theProject);
			for(IPackageFragment iPackageFragment : packageFragments)
			{
				try
				{
					// If a fragment throws, its stack trace is printed and it adds nothing to the
					// total.
					count += iPackageFragment.getCompilationUnits().length;
				}
				catch (JavaModelException e)
				{
					e.printStackTrace();
				}
			}
			
			if(monitor != null)
			{
				// With 20 compilation units the task size is 4*20 + (int)(2.0) = 82.
				monitor.beginTask("Building model", 4*count + (int)(.1 * count));
			}
			
			PackageVisitor packageVisitorInstance = PackageVisitor.instance(this.theSystem, monitor);			
			for(IPackageFragment packageFragment : packageFragments)
			{			
				packageVisitorInstance.visit(packageFragment);
			}	
			int putIcon = IconRepository.getInstance().repository.putIcon( theProject );
			theSystem.setIconID( putIcon  );
		}
		try
		{
			// The JDT core bundle is stopped and started again. A BundleException is only printed,
			// so System.gc() still runs.
			JavaCore.getPlugin().getBundle().stop();
			JavaCore.getPlugin().getBundle().start();
		}
		catch (BundleException e)
		{
			e.printStackTrace();
		}
		System.gc();
	}

	 
   private static int count = 0;

   
	/**
	 * Keeps only non-archive roots, so packages inside jars are never visited. A lookup failure is
	 * logged and yields the roots found so far.
	 */
	private List<IPackageFragmentRoot> getPackageFragmentRoots(IJavaProject system)
	{
		List<IPackageFragmentRoot> packages = new ArrayList<IPackageFragmentRoot>();

		try
		{

			IPackageFragmentRoot[] packageFragmentRoots = system.getPackageFragmentRoots();
			for (int i = 0; i < packageFragmentRoots.length; i++)
			{
				IPackageFragmentRoot crtPackageFragmentRoot = packageFragmentRoots[i];
				if (!crtPackageFragmentRoot.isArchive())
				{
					packages.add(crtPackageFragmentRoot);
				}
			}
		}
		catch (JavaModelException e)
		{
			ParseLogger.getParseLogger().log(this.getClass().getName(), e);
		}
		return packages;
	}
   

	private List<IPackageFragment> getPackageFragments(IJavaProject system)
	{
		List<IPackageFragmentRoot> packageFragmentRoots = getPackageFragmentRoots(system);
		List<IPackageFragment> packages = new ArrayList<IPackageFragment>();
		try
		{

			for (IPackageFragmentRoot packageFragmentRoot : packageFragmentRoots)
				for (IJavaElement aJavaElement : packageFragmentRoot.getChildren())
				{
					if (aJavaElement instanceof IPackageFragment)
					{
						packages.add((IPackageFragment) aJavaElement);
					}
				}
		}
		catch (JavaModelException e)
		{
			ParseLogger.getParseLogger().log(this.getClass().getName(), e);
		}
		// by name within each root, so that the model is built the same way on every run
		final List<IPackageFragmentRoot> roots = packageFragmentRoots;
		Collections.sort(packages, new Comparator<IPackageFragment>()
		{
			public int compare(IPackageFragment a, IPackageFragment b)
			{
				// Roots keep their project order. For roots [src, test], a fragment in test
				// against one in src gives 1 - 0 = 1, so the src package sorts first. Every parent
				// comes from roots, so indexOf never returns -1 here.
				int byRoot = roots.indexOf(a.getParent()) - roots.indexOf(b.getParent());
				return byRoot != 0 ? byRoot : a.getElementName().compareTo(b.getElementName());
			}
		});
		return packages;
	}

	/**
	 * The monitor is replaced on every call, so visit reports to the last one given. A null
	 * monitor turns progress reporting off.
	 */
	public static IVisitor instance(String name, IProgressMonitor monitor)
	{
		if (instance == null)
		{
			instance = new SystemVisitor();
		}
		instance.monitor = monitor;
		return instance;
	}
}
