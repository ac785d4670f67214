package fragment;

/**
 * An IntentSender that a fragment launched, waiting for its result.
 */
public class PendingIntentSender {
   public final String who;
   public final int requestCode;

   public PendingIntentSender(String who, int requestCode) {
      this.who = who;
      this.requestCode = requestCode;
   }
}
