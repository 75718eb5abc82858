/*
 * Reads size both from its own part field and from a part that Maker creates.
 */
package m;

public class Box {
	public Part part = new Part();

	public int sizeOfPart() {
		return part.size;
	}

	public int sizeOfMade() {
		return Maker.make().size;
	}
}
