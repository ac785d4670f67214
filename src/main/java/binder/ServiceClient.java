package binder;

import android.os.IBinder;

import com.google.android.gms.common.internal.a_2;

/**
 * The client connected to the service's binder.
 */
public class ServiceClient extends a_2 {
   public final IBinder binder;

   public ServiceClient(IBinder binder) {
      this.binder = binder;
   }

   @Override
   public ServiceProxy q() {
      return new ServiceProxy(binder);
   }
}
