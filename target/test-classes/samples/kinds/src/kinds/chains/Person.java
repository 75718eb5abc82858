package kinds.chains;

public class Person {
	private Address address;

	public Address getAddress() {
		return address;
	}
}
