package clusters.clumps;

public class Crm {
	public String record(String name, String street, String city, String zip, String country, int floor, int door, String note) {
		return name + street + city + zip + country + floor + door + note;
	}
}
