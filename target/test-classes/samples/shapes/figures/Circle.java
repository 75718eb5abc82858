package figures;

import core.Shape;

public class Circle extends Shape {
	protected final double radius;

	public Circle(double radius) {
		super("circle");
		this.radius = radius;
	}

	public double area() {
		return Math.PI * radius * radius;
	}
}
