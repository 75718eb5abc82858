package shop.billing;

import shop.model.Customer;
import shop.model.Order;

public class Billing {
	private double total;
	private int invoices;
	private String currency = "EUR";
	private int errors;
	private double rate = 1.0;
	private String log = "";

	public double price(Order o) {
		double p = o.amount;
		if (o.quantity > 10) p = p * 0.9;
		if (o.quantity > 100) p = p * 0.9;
		if (o.discount > 0) p = p - o.discount;
		if (o.express) p = p + 15;
		if (p < 0) p = 0;
		total = total + p;
		return p;
	}

	public double taxes(Order o) {
		double t = o.tax;
		if (o.amount > 1000) t = t + 1;
		else if (o.amount > 500) t = t + 0.5;
		else if (o.amount > 100) t = t + 0.2;
		if (o.express && o.quantity > 5) t = t * 1.1;
		if (t > 30) t = 30;
		invoices++;
		return t;
	}

	public String address(Customer c) {
		String a = c.name;
		if (c.street != null) a = a + ", " + c.street;
		if (c.city != null) a = a + ", " + c.city;
		if (c.zip != null) a = a + " " + c.zip;
		if (c.phone != null) a = a + " tel. " + c.phone;
		if (a.length() > 80) a = a.substring(0, 80);
		currency = currency.trim();
		return a;
	}

	public int risk(Customer c, Order o) {
		int r = 0;
		if (c.rating < 2) r++;
		if (c.rating < 1) r++;
		if (o.amount > 5000) r++;
		if (o.express && c.rating < 3) r++;
		if (c.city == null) r++;
		if (r > 3) errors++;
		return r;
	}

	public double convert(double value, String to) {
		double v = value;
		if (to.equals("USD")) v = v * 1.1;
		else if (to.equals("GBP")) v = v * 0.85;
		else if (to.equals("CHF")) v = v * 0.95;
		else if (to.equals("JPY")) v = v * 160;
		if (v < 0) v = 0;
		rate = v / (value == 0 ? 1 : value);
		return v;
	}

	public String status(int code) {
		String s;
		switch (code) {
		case 0: s = "open"; break;
		case 1: s = "paid"; break;
		case 2: s = "late"; break;
		case 3: s = "void"; break;
		case 4: s = "sent"; break;
		default: s = "unknown";
		}
		log = log + s;
		return s;
	}

	public int score(Order o) {
		int s = 0;
		for (int i = 0; i < o.quantity; i++) {
			if (i % 2 == 0) s++;
			if (i % 3 == 0) s++;
			if (i % 5 == 0) s--;
		}
		if (s < 0) s = 0;
		return s;
	}

	public boolean valid(Order o, Customer c) {
		if (o.customer == null) return false;
		if (o.amount <= 0) return false;
		if (o.quantity <= 0) return false;
		if (c.name == null || c.name.isEmpty()) return false;
		if (c.zip == null) return false;
		return true;
	}

	public double average(double[] values) {
		double sum = 0;
		int n = 0;
		for (double v : values) {
			if (v > 0) { sum += v; n++; }
			else if (v < -100) { sum -= 1; }
		}
		if (n == 0) return 0;
		return sum / n;
	}
}
