/*
 * Invoice wraps an order and hands out numbers 1, 2, 3 and so on from each instance.
 */
package shop.billing;

import shop.model.Order;

public class Invoice {
	private final Order order;
	private int number;

	public Invoice(Order order) {
		this.order = order;
	}

	public int next() {
		number = number + 1;
		return number;
	}

	public Order getOrder() {
		return order;
	}
}
