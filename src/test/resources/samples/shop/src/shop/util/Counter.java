/*
 * Counter starts at zero and rises by one on each increment call.
 */
package shop.util;

public class Counter {
	private int count;

	public void increment() {
		count++;
	}

	public int value() {
		return count;
	}
}
