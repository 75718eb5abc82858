package kinds.chains;

public class Address {
	private Street street;

	public Street getStreet() {
		return street;
	}
}
