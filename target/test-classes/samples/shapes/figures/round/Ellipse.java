package figures.round;

import figures.Circle;

public class Ellipse extends Circle {
	private final double minor;

	public Ellipse(double major, double minor) {
		super(major);
		this.minor = minor;
	}

	public double area() {
		return Math.PI * radius * minor;
	}
}
