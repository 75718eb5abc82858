package geo;

public class Square extends Base {
	private double side;

	public Square(double side) {
		this.side = side;
	}

	public double area() {
		return side * side;
	}

	public boolean bigger(Square other) {
		return area() > other.area() && side > 0 && other.side > 0;
	}
}
