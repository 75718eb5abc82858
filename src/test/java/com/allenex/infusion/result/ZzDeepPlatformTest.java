package com.allenex.infusion.result;

import java.io.File;
import java.util.*;
import org.junit.Test;
import com.allenex.infusion.gui.LightweightJavaModelCreator;
import com.allenex.infusion.gui.ResultBatchModelBuilder;
import com.allenex.infusion.util.ModelUtil;
import com.allenex.metameta.abstractions.entities.*;

public class ZzDeepPlatformTest {
	static String v(Object o, int depth) {
		if (o instanceof ResultEntity) return v(((ResultEntity) o).getValue(), depth);
		if (o == null) return "null";
		if (o instanceof Number || o instanceof Boolean || o instanceof String) return o.toString();
		if (o instanceof GroupEntity) { StringBuilder b = new StringBuilder("G["); for (Object e : (GroupEntity) o) b.append(depth > 0 ? v(e, depth - 1) : String.valueOf(((AbstractEntityInterface) e).getName())).append(","); return b + "]"; }
		if (o instanceof Collection) { StringBuilder b = new StringBuilder("C["); for (Object e : (Collection) o) b.append(depth > 0 ? v(e, depth - 1) : "?").append(","); return b + "]"; }
		if (o instanceof AbstractEntityInterface) return "E:" + ((AbstractEntityInterface) o).getName();
		return o.getClass().getSimpleName();
	}
	static Map<String, String> snap(com.allenex.memoria.core.System s) {
		Map<String, String> m = new TreeMap<String, String>();
		List<AbstractEntityInterface> all = new ArrayList<AbstractEntityInterface>();
		all.add(s);
		for (String g : new String[] {"class group", "method group", "attribute group", "package group", "namespace group", "global function group", "file group"}) {
			try { int i = 0; for (AbstractEntityInterface e : s.getGroup(g)) { all.add(e); } } catch (Throwable t) { m.put("group " + g, t.toString()); }
		}
		int i = 0;
		for (AbstractEntityInterface e : all) {
			i++;
			EntityType t = e.getEntityType();
			if (t == null) { m.put(i + " notype " + e.getName(), ""); continue; }
			List<String> names = new ArrayList<String>(t.nameAllPropertyComputers());
			names.addAll(t.nameAllFilteringRules());
			for (String p : names) {
				if (p.contains("HTML") || p.contains("Page") || p.contains("Visual")) continue;
				String k = String.format("%04d %s %s # %s", i, t.getName(), e.getName(), p);
				try { m.put(k, v(e.getProperty(p), 1)); } catch (Throwable x) { m.put(k, "EXC " + x.getClass().getSimpleName()); }
			}
			for (String g : t.nameAllGroupBuilders()) {
				String k = String.format("%04d %s %s # group %s", i, t.getName(), e.getName(), g);
				try { m.put(k, v(e.getGroup(g), 0)); } catch (Throwable x) { m.put(k, "EXC " + x.getClass().getSimpleName()); }
			}
		}
		return m;
	}
	@Test
	public void deep() throws Exception {
		ResultFilePlatformTest.Waiter java = new ResultFilePlatformTest.Waiter();
		LightweightJavaModelCreator creator = new LightweightJavaModelCreator();
		creator.addListener(java);
		creator.parseCodeAndBuildModel("shop", null, "/work/main/src/test/resources/samples/shop/src", null, null, null);
		Map<String, String> a = snap(java.system());
		File saved = File.createTempFile("deep", ".result");
		new ModelUtil().createDat(saved.getPath(), false);
		ResultFilePlatformTest.Waiter result = new ResultFilePlatformTest.Waiter();
		ResultBatchModelBuilder builder = new ResultBatchModelBuilder();
		builder.addListener(result);
		builder.compute(null, saved.getPath(), null, null, null, null, null, null);
		Map<String, String> b = snap(result.system());
		int diff = 0, exc = 0;
		for (String k : a.keySet()) {
			if (a.get(k).startsWith("EXC")) exc++;
			if (!Objects.equals(a.get(k), b.get(k))) { diff++; System.out.println("DIFF " + k + "\n   java: " + a.get(k) + "\n   load: " + b.get(k)); }
		}
		for (String k : b.keySet()) if (!a.containsKey(k)) { diff++; System.out.println("ONLYLOAD " + k); }
		for (String k : a.keySet()) if (a.get(k).startsWith("EXC")) System.out.println("JEXC " + k + " " + a.get(k));
		System.out.println("DEEP keys=" + a.size() + " diffs=" + diff + " javaExceptions=" + exc);
	}
}
