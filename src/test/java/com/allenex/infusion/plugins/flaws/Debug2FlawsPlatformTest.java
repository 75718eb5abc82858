package com.allenex.infusion.plugins.flaws;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.util.configurator.OSSubsystem;
import com.allenex.util.configurator.SubsystemConfiguration;

public class Debug2FlawsPlatformTest {
	@Test
	public void testFolders() throws Exception {
		File src = SampleModel.sampleSources("shop");
		SubsystemConfiguration config = new SubsystemConfiguration(Arrays.asList(src));
		for (String p : new String[] {"model", "billing", "report"}) {
			OSSubsystem s = new OSSubsystem("app");
			s.addFolder(new File(src, "shop/" + p));
			config.addSubsystem(s);
		}
		OSSubsystem t = new OSSubsystem("TEST_FOLDERS");
		t.addFolder(new File(src, "shop/util"));
		config.addSubsystem(t);
		com.allenex.memoria.core.System system = SampleModel.build("shop", config);
		System.out.println("hasTestCode " + DefaultModelRepository.getModelRepository().hasTestCode() + " computed " + DefaultModelRepository.getModelRepository().designFlawsComputedState
				+ " god " + DefaultModelRepository.getModelRepository().getFlawedEntities("God Class"));
		System.out.println(system.getStringProperty("Report All The Design Flaws to CSV"));
	}
}
