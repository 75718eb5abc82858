package app;

import geo.Circle;
import geo.Shape;
import geo.Square;

public class Main {
	private double total;

	public double sum(Shape[] shapes) {
		for (Shape s : shapes) {
			total += s.area();
		}
		return total;
	}

	public boolean compare() {
		Square a = new Square(2);
		return a.bigger(new Square(3)) || new Circle(1).area() > 3;
	}
}
