package clusters.split;

public class Split {
	private int stock;
	private int price;
	private String mail = "";
	private String phone = "";

	public int add(int n) {
		stock = stock + n * 1;
		return stock * price;
	}

	public int remove(int n) {
		stock = stock + n * 2;
		return stock * price;
	}

	public int reserve(int n) {
		stock = stock + n * 3;
		return stock * price;
	}

	public int release(int n) {
		stock = stock + n * 4;
		return stock * price;
	}

	public int restock(int n) {
		stock = stock + n * 5;
		return stock * price;
	}

	public int discount(int n) {
		stock = stock + n * 6;
		return stock * price;
	}

	public int markUp(int n) {
		stock = stock + n * 7;
		return stock * price;
	}

	public int audit(int n) {
		stock = stock + n * 8;
		return stock * price;
	}

	public String greet(String who) {
		mail = who + "@1";
		return mail + phone;
	}

	public String remind(String who) {
		mail = who + "@2";
		return mail + phone;
	}

	public String thank(String who) {
		mail = who + "@3";
		return mail + phone;
	}

	public String warn(String who) {
		mail = who + "@4";
		return mail + phone;
	}

	public String invite(String who) {
		mail = who + "@5";
		return mail + phone;
	}

	public String alert(String who) {
		mail = who + "@6";
		return mail + phone;
	}

	public String confirm(String who) {
		mail = who + "@7";
		return mail + phone;
	}

	public String apologize(String who) {
		mail = who + "@8";
		return mail + phone;
	}
}
