package kinds.shapes;

public class Shape {
	protected int x;
	protected int y;

	public void draw() {
		System.out.println("shape at " + x + "," + y);
	}

	public void move(int dx, int dy) {
		x = x + dx;
		y = y + dy;
	}

	public int area() {
		return x * y;
	}
}
