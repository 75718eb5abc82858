/*
 * Runs the batch application. It creates the display and configures licensing from the preference
 * store, using either a license server address and port or the default local license file path. It
 * then runs the workbench until it closes and maps a restart request to the matching exit code.
 */
package com.allenex.infusion.batch;

import com.allenex.infusion.Activator;
import com.allenex.infusion.util.LicensingDataProvider;
import com.allenex.metameta.utils.configfile.ConfigFile;
import com.allenex.orion.OrionRuntime;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * This class controls all aspects of the application's execution
 */
public class BatchApplication implements IApplication {
	@SuppressWarnings("unused")
	private IApplicationContext context;
	
	public Object start(IApplicationContext context) throws Exception {
		final Display display = PlatformUI.createDisplay();	
		
		final IPreferenceStore ps = Activator.getDefault().getPreferenceStore();

    	if( ps.getBoolean( "orion_use_license_server" ) ) {
    		// The custom port is used only when its flag is set. With the initializer's defaults
    		// the flag is false, so the port is 49999.
    		final int port = ps.getBoolean( "orion_license_server_use_custom_port" )?
    		                     ps.getInt( "orion_license_server_custom_port" ):
    		                     ps.getInt( "orion_license_server_default_port" );
    		OrionRuntime.reset(new LicensingDataProvider( ps.getString( "orion_license_server_address" ), port ) );
    	}else {
        	OrionRuntime.reset(new LicensingDataProvider(new ConfigFile().getDefaultLicenseFilePath() ));
    	}
		int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor(context));
		// Only a workbench restart result becomes EXIT_RESTART; every other result ends with
		// EXIT_OK.
		if (returnCode == PlatformUI.RETURN_RESTART) {
		    return IApplication.EXIT_RESTART;
		}

		return IApplication.EXIT_OK;

	}

	public void stop() {
	}
	
}
