/*
 * Receives status callbacks over binder and uses them to complete a TaskSource. onTransact checks
 * the interface token, reads an optional Status and routes it by code. A successful Status becomes
 * the task's result; an error callback, or a Status that isn't a success, becomes its exception.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import app.plugin.StatusCallback;

import com.google.android.gms.common.api.Status;

import taskapi.TaskSource;

/**
 * The receiving side of StatusCallback: transaction 1 is onStatusError and 2 onStatusReceived. The
 * Status completes the TaskSource.
 */
public class CallbackStub extends Binder implements StatusCallback {
   public static final String DESCRIPTOR = "app.plugin.StatusCallback";
   public final TaskSource source;

   public CallbackStub(TaskSource source, int kind) {
      this.source = source;
   }

   @Override
   protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // Throws SecurityException when the parcel's interface token is not DESCRIPTOR.
      data.enforceInterface(DESCRIPTOR);
      Status status = ParcelHelper.readParcelable(data, Status.CREATOR);
      // Any code other than 1, not only 2, is handled as onStatusReceived.
      if (code == 1) {
         onStatusError(status);
      } else {
         onStatusReceived(status);
      }
      return true;
   }

   @Override
   public void onStatusError(Status status) {
      source.setException(new Exception("Status " + status.code));
   }

   @Override
   public void onStatusReceived(Status status) {
      if (status.isSuccess()) {
         source.setResult(status);
      } else {
         onStatusError(status);
      }
   }

   @Override
   public IBinder asBinder() {
      return this;
   }
}
