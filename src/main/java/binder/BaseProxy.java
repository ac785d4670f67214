/*
 * Wraps a remote IBinder for sending one-way transactions. obtainParcel starts each parcel with
 * the interface descriptor, the caller then writes its arguments, and transactOneway sends the
 * parcel and recycles it.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The sending side of a binder interface; code is the transaction its caller sends.
 */
public class BaseProxy implements IInterface {
   public final IBinder binder;
   public final String descriptor;
   public final int code;

   public BaseProxy(IBinder binder, String descriptor, int code) {
      this.binder = binder;
      this.descriptor = descriptor;
      this.code = code;
   }

   @Override
   public IBinder asBinder() {
      return binder;
   }

   public Parcel obtainParcel() {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(descriptor);
      return parcel;
   }

   public void transactOneway(Parcel parcel, int code) {
      try {
         binder.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
      } catch (RemoteException e) {
         // The RemoteException becomes an unchecked exception so callers need no throws clause,
         // and the finally still recycles the parcel.
         throw e.rethrowAsRuntimeException();
      } finally {
         parcel.recycle();
      }
   }
}
