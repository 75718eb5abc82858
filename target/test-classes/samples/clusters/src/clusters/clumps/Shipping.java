package clusters.clumps;

public class Shipping {
	public String label(String name, String street, String city, String zip, String country, int floor, int door, boolean express) {
		return name + street + city + zip + country + floor + door + express;
	}
}
