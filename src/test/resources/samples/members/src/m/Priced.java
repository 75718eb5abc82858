/*
 * Declares a constant LIMIT of 3 and one price method.
 */
package m;

public interface Priced {
	int LIMIT = 3;

	int price();
}
