/**
 * Blocks the calling thread for a random 0 to maxTime-1 milliseconds; etwasTun simply delegates to
 * schaffen.
 */
public class Arbeit {   
   
   public static void  schaffen(int maxTime) {
      try {
         Thread.sleep((int)(maxTime*Math.random()));
      } catch (InterruptedException e) {
         System.out.println("Dies sollte nicht passieren " + e);
      }
   }
   
   public static void  etwasTun(int maxTime) {
      schaffen(maxTime);
   }

}
