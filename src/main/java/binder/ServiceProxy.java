package binder;

import android.os.IBinder;

/**
 * The sending side of the remote service; sendRequest is its transaction 1.
 */
public class ServiceProxy extends BaseProxy {
   public static final String DESCRIPTOR = "app.plugin.RemoteService";

   public ServiceProxy(IBinder binder) {
      super(binder, DESCRIPTOR, 1);
   }
}
