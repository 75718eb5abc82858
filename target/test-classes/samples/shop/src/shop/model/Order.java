package shop.model;

import shop.billing.Invoice;

public class Order {
	public Customer customer;
	public double amount;
	public double discount;
	public double tax;
	public int quantity;
	public boolean express;

	public Invoice invoice() {
		return new Invoice(this);
	}
}
