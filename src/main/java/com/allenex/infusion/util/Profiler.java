/*
 * Adds up wall-clock milliseconds per named section over repeated enter and leave pairs, in static
 * maps shared by every caller; print reports a section's running total.
 */
package com.allenex.infusion.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Measures the time spent in named sections of the analysis.
 */
public class Profiler {

	private static final Map<String, Long> started = new HashMap<String, Long>();
	private static final Map<String, Long> spent = new HashMap<String, Long>();

	public static synchronized void enter(String section) {
		started.put(section, System.currentTimeMillis());
	}

	public static synchronized void leave(String section) {
		// A leave without a matching enter finds no start and adds nothing; a second enter before
		// leave replaces the start time, so only the last one counts.
		Long start = started.remove(section);
		if (start != null) {
			Long before = spent.get(section);
			spent.put(section, (before == null ? 0 : before) + System.currentTimeMillis() - start);
		}
	}

	public static synchronized void print(String section, String message) {
		Long time = spent.get(section);
		System.out.println(section + message + (time == null ? 0 : time) + " ms");
	}
}
