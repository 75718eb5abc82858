/*
 * C records picked items, runs a service on the latest one, and totals item sizes plus the base
 * value.
 */
package q;
import java.util.*;
import org.example.*;
public class C extends Base implements Service {
    private Item current;
    private List<Item> items = new ArrayList<Item>();
    /**
     * The item is stored before next is called, so it stays recorded even if next throws.
     */
    public Item pick(Item a, int n) throws Failure { current = a; items.add(a); return a.next(n); }
    /**
     * When the call throws Failure, its message is returned instead.
     */
    public String run(Service s) { try { return s.call(current).toString(); } catch (Failure f) { return f.getMessage(); } }
    public int total() { int t = 0; for (Item i : items) { t += i.size(); } return t + super.base(); }
}
