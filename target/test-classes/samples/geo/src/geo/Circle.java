package geo;

public class Circle extends Base {
	private double radius;

	public Circle(double radius) {
		this.radius = radius;
		label = "circle";
	}

	public double area() {
		return 3.14 * radius * radius;
	}
}
