/*
 * Receives push broadcasts and forwards each one's extras to a PushMessageHandler, choosing the
 * method by action.
 */
package holders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import push.PushMessageHandler;

/**
 * Kind 5 hands the message of each push action to the handler.
 */
public class ReceiverHolder extends BroadcastReceiver {
   public final int kind;
   /**
    * Must be set before a push broadcast arrives, because onReceive calls it for both push
    * actions.
    */
   public PushMessageHandler handler;

   public ReceiverHolder(int kind) {
      this.kind = kind;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      switch (intent.getAction()) {
      case "io.ably.ably_flutter.PUSH_ON_MESSAGE_RECEIVED":
         handler.onMessageReceived(intent.getExtras());
         break;
      case "io.ably.ably_flutter.PUSH_ON_BACKGROUND_MESSAGE_RECEIVED":
         handler.onBackgroundMessageReceived(intent.getExtras());
         break;
      // Every other action is ignored.
      default:
         break;
      }
   }
}
