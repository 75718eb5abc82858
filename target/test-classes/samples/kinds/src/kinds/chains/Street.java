package kinds.chains;

public class Street {
	private String name;

	public String getName() {
		return name;
	}
}
