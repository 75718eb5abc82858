package shop.model;

public class Customer {
	public String name;
	public String street;
	public String city;
	public String zip;
	public String phone;
	public int rating;
}
