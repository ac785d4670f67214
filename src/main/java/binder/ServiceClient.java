/*
 * Connects to a service through a given IBinder and returns a new ServiceProxy over that binder on
 * each getService call.
 */
package binder;

import android.os.IBinder;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * The client connected to the service's binder.
 */
public class ServiceClient extends BaseGmsClient {
   public final IBinder binder;

   public ServiceClient(IBinder binder) {
      this.binder = binder;
   }

   @Override
   public ServiceProxy getService() {
      return new ServiceProxy(binder);
   }
}
