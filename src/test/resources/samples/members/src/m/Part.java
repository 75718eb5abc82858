/*
 * Carries one public size field, which Box reads directly.
 */
package m;

public class Part {
	public int size;
}
