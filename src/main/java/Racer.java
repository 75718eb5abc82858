/**
 * Starts a second thread on this object, then both threads sleep one second. The worker sets d to
 * 0, while main divides 420 by d and prints 10 if d is still 42, or throws ArithmeticException if
 * the worker got there first.
 */
public class Racer implements Runnable {
   int d = 42;

   public void run () {
      doSomething(1000);
      d = 0;
   }

   public static void main (String[] args) {
      Racer racer = new Racer();

      new Thread(racer).start();

      doSomething(1000);

      int i = 420 / racer.d;

      System.out.println(i);
   }

   static void doSomething (int i) {
      try { Thread.sleep(i); } catch (InterruptedException e) {}
   }
}
