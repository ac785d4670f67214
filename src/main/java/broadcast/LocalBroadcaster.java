/*
 * Delivers in-process broadcasts synchronously to registered receivers, with one instance per
 * application. registerReceiver maps each filter to its receiver. sendBroadcast walks the filters
 * in registration order and calls onReceive on the sending thread for every filter that matches.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Broadcasts within the app, one per application: a broadcast reaches at once each receiver whose
 * filter matches it.
 */
public class LocalBroadcaster {
   static LocalBroadcaster instance;
   final Context context;
   final Map<IntentFilter, BroadcastReceiver> receivers = new LinkedHashMap<>();

   LocalBroadcaster(Context context) {
      this.context = context;
   }

   public static synchronized LocalBroadcaster getInstance(Context context) {
      if (instance == null) {
         instance = new LocalBroadcaster(context.getApplicationContext());
      }
      return instance;
   }

   public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
      // Keyed by filter, so registering the same filter object again replaces its receiver.
      receivers.put(filter, receiver);
   }

   public void sendBroadcast(Intent intent) {
      receivers.forEach((filter, receiver) -> {
         // match returns a negative code on a mismatch and a non-negative match category
         // otherwise.
         if (filter.match(context.getContentResolver(), intent, false, "LocalBroadcaster") >= 0) {
            receiver.onReceive(context, intent);
         }
      });
   }
}
