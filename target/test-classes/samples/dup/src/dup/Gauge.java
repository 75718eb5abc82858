package dup;

public class Gauge {
	private int level;

	public String report(int[] values) {
		int peak = 0;
		for (int i = 0; i < values.length; i++) {
			if (values[i] > peak)
				peak = values[i];
			level += values[i];
		}
		return "peak=" + peak + " level=" + level;
	}
}
