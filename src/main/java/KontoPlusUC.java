/*
 * Guards the balance with one ReentrantLock: a withdrawal blocks on the guthaben condition while
 * the balance is zero or below, and a deposit wakes all waiters after adding.
 */
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * KontoPlus mit java.util.concurrent: Lock und Condition statt synchronized und wait.
 */
public class KontoPlusUC extends Konto {

   private ReentrantLock lock = new ReentrantLock();

   private Condition guthaben = lock.newCondition();

   public KontoPlusUC(double stand) {
      super(stand);
   }

   public void getGeld(double betrag) {
      lock.lock();
      try {
         // The check runs again after each wakeup, because another withdrawal may have used up the
         // balance first.
         while (stand <= 0) {
            guthaben.awaitUninterruptibly();
         }
         super.getGeld(betrag);
      } finally {
         lock.unlock();
      }
   }

   public void putGeld(double betrag) {
      lock.lock();
      try {
         super.putGeld(betrag);
         guthaben.signalAll();
      } finally {
         lock.unlock();
      }
   }
}
