package push;

import android.os.Bundle;

/**
 * Given the push messages, with the extras of their broadcast.
 */
public interface PushMessageHandler {
   void onMessageReceived(Bundle message);

   void onBackgroundMessageReceived(Bundle message);
}
