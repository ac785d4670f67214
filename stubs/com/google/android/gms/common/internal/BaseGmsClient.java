// Stand-in for the Play services client.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public abstract class BaseGmsClient {
   // The interface of the service it is connected to
   public abstract IInterface getService();
}
