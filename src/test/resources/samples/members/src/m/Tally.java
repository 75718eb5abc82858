/*
 * Raises or lowers a private count by one per call.
 */
package m;

public class Tally {
	private int count;

	public void add() {
		count++;
	}

	public void drop() {
		count--;
	}
}
