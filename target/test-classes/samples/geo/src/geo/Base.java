package geo;

public abstract class Base implements Shape {
	protected String label = "";

	public String describe() {
		return label + " " + area();
	}
}
