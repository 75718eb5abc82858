/*
 * Formats count, sum, min, max, mean and negative count of an int array as name=value pairs, with
 * the same body as Archive.describe.
 */
package dup;

public class Ledger {
	private String title = "ledger";

	public String summarize(int[] values) {
		int count = 0;
		int sum = 0;
		int min = values.length > 0 ? values[0] : 0;
		int max = min;
		int negatives = 0;
		for (int i = 0; i < values.length; i++) {
			int v = values[i];
			count++;
			sum += v;
			if (v < min)
				min = v;
			if (v > max)
				max = v;
			if (v < 0)
				negatives++;
		}
		// An empty array leaves count at 0, so mean becomes 0 instead of dividing by zero.
		double mean = count == 0 ? 0 : (double) sum / count;
		StringBuilder text = new StringBuilder();
		text.append("count=").append(count);
		text.append(" sum=").append(sum);
		text.append(" min=").append(min);
		text.append(" max=").append(max);
		text.append(" mean=").append(mean);
		text.append(" negatives=").append(negatives);
		return text.toString();
	}

	public String getTitle() {
		return title;
	}
}
