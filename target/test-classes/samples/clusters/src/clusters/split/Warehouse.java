package clusters.split;

public class Warehouse {
	public void run(Split s) {
		s.add(1);
		s.remove(1);
		s.reserve(1);
		s.release(1);
		s.restock(1);
		s.discount(1);
		s.markUp(1);
		s.audit(1);
	}
}
