package kinds.shapes;

public class Dot extends Shape {
	public void draw() {
	}

	public void move(int dx, int dy) {
	}
}
