/*
 * A static factory that returns a new Part on each call.
 */
package m;

public class Maker {
	public static Part make() {
		return new Part();
	}
}
