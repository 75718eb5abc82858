package kinds.coupling;

public class Panel {
	private int painted;

	public void title() {
		painted = painted + 1;
	}

	public void border() {
		painted = painted + 2;
	}

	public void menu() {
		painted = painted + 3;
	}

	public void status() {
		painted = painted + 4;
	}

	public void scroll() {
		painted = painted + 5;
	}

	public void grid() {
		painted = painted + 6;
	}

	public void legend() {
		painted = painted + 7;
	}

	public void footer() {
		painted = painted + 8;
	}
}
