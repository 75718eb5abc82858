package clusters.clumps;

public class Billing {
	public String invoice(String name, String street, String city, String zip, String country, int floor, int door, double amount) {
		return name + street + city + zip + country + floor + door + amount;
	}
}
