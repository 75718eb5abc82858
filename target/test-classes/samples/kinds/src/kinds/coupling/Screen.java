package kinds.coupling;

public class Screen {
	public void paint(Panel p, boolean full) {
		if (full) {
			p.title();
			p.border();
			p.menu();
			p.status();
			p.scroll();
			p.grid();
			p.legend();
			p.footer();
		}
	}
}
