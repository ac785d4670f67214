// Stand-in for the Play services client, under the name the code uses.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public abstract class a_2 {
   // The interface of the service it is connected to
   public abstract IInterface q();
}
