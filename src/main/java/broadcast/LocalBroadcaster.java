package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcasts within the app, one per application: sendBroadcast reaches each receiver whose
 * filter matches, at once.
 */
public class LocalBroadcaster {
   static LocalBroadcaster instance;
   final Context context;
   final List<BroadcastReceiver> receivers = new ArrayList<>();
   final List<IntentFilter> filters = new ArrayList<>();

   LocalBroadcaster(Context context) {
      this.context = context;
   }

   public static synchronized LocalBroadcaster getInstance(Context context) {
      if (instance == null) {
         instance = new LocalBroadcaster(context.getApplicationContext());
      }
      return instance;
   }

   public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
      receivers.add(receiver);
      filters.add(filter);
   }

   public void sendBroadcast(Intent intent) {
      List<BroadcastReceiver> matched = new ArrayList<>();
      synchronized (this) {
         for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i).match(context.getContentResolver(), intent, false, "LocalBroadcaster") >= 0) {
               matched.add(receivers.get(i));
            }
         }
      }
      for (BroadcastReceiver receiver : matched) {
         receiver.onReceive(context, intent);
      }
   }
}
