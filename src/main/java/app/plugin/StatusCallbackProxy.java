/*
 * Binder proxy whose constructor only forwards the binder, descriptor and code to BaseProxy.
 */
package app.plugin;

import android.os.IBinder;

import binder.BaseProxy;

public final class StatusCallbackProxy extends BaseProxy {
   public StatusCallbackProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
