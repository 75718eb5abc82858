package clusters.split;

public class Mailer {
	public void run(Split s) {
		s.greet("x");
		s.remind("x");
		s.thank("x");
		s.warn("x");
		s.invite("x");
		s.alert("x");
		s.confirm("x");
		s.apologize("x");
	}
}
