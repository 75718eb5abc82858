package shop.report;

import shop.model.Customer;
import shop.model.Order;

public class Report {
	private String title = "Report";
	private int lines;

	public String describe(Customer c, Order o) {
		return c.name + " " + c.street + " " + c.city + " " + c.zip + " " + c.phone + " "
				+ o.amount + " " + o.discount + " " + o.tax + " " + o.quantity;
	}

	public String header() {
		lines++;
		return title + " " + lines;
	}
}
