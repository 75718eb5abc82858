package com.allenex.infusion.plugins.flaws;

import org.junit.Test;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;

public class DebugFlawsPlatformTest {
	@Test
	public void dump() throws Exception {
		for (String sample : System.getProperty("flaws.sample", "clusters").split(",")) {
		com.allenex.memoria.core.System system = SampleModel.build(sample);
		for (String t : new String[] {"subsystem", "package", "class", "method"}) {
			GroupEntity g = system.getGroup(t + " group");
			System.out.println("== " + t + ": " + g.size());
			for (int i = 0; i < g.size(); i++) {
				AbstractEntityInterface e = g.getElementAt(i);
				StringBuilder b = new StringBuilder(e.getName() + " [" + e.getEntityType() + "]");
				String props = t.equals("class") ? "NOPUBM,Number Of Schizophrenic Clusters,NOM,WMC,TCC,ATFD" : t.equals("method") ? "NOPAR,CYCLO,LOC,NOAV,MAXNESTING,ATFD,LAA,FDP" : "";
				for (String p : props.split(",")) {
					if (p.length() > 0) b.append(" " + p + "=" + e.getStringProperty(p));
				}
				for (String f : e.getEntityType().nameAllFilteringRules()) {
					try {
						if (!f.startsWith("is ") && e.satisfiesCondition(f)) b.append(" <" + f + ">");
					} catch (Throwable x) {
						b.append(" !" + f + ":" + x);
					}
				}
				System.out.println(b);
			}
		}
		System.out.println(system.getStringProperty("Report All The Design Flaws to CSV"));
		System.out.println(system.getStringProperty("CSV Subsystems Report"));
		}
	}
}
