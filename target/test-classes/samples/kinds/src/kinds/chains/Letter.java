package kinds.chains;

public class Letter {
	public String to(Person p) {
		return p.getAddress().getStreet().getName();
	}
}
