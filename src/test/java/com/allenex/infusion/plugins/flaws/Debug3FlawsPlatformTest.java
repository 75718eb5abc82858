package com.allenex.infusion.plugins.flaws;

import java.util.ArrayList;

import org.junit.Test;

import com.allenex.infusion.plugins.messagechains.MessageChains;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.LocationWithReceiver;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

public class Debug3FlawsPlatformTest {
	@Test
	public void chains() throws Exception {
		com.allenex.memoria.core.System system = SampleModel.build("kinds");
		AbstractEntityInterface to = SampleModel.named(system.getGroup("method group"), "to");
		System.out.println("external " + to.getGroup("external data accessed").getElements());
		for (Location l : MessageChains.getSortedUsages((Function) to, new ArrayList<Location>())) {
			String s = l.getStartChar() + " " + l.getKind() + " " + l.getClass().getSimpleName();
			if (l instanceof LocationWithReceiver) s += " recv=" + ((LocationWithReceiver) l).getReceiver() + " acc=" + ((LocationWithReceiver) l).getAccessed();
			System.out.println(s);
		}
		for (String n : new String[] {"getAddress", "getStreet", "getName"}) {
			AbstractEntityInterface m = SampleModel.named(system.getGroup("method group"), n);
			System.out.println(n + " accessor=" + m.satisfiesCondition("is accessor") + " " + m);
		}
	}
}
