// Stand-in for the Play services service's Binder. Transaction 1 carries a callback and a
// request; it answers with a success Status when the request is there, an error one when absent.
package com.google.android.gms.common.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import app.plugin.StatusCallbackProxy;

import binder.CallbackStub;
import binder.ParcelHelper;
import binder.ServiceProxy;

import com.google.android.gms.common.api.Status;

import requests.ParcelRequest;

public class ServiceBinder extends Binder {
   @Override
   protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      data.enforceInterface(ServiceProxy.DESCRIPTOR);
      IBinder callback = data.readStrongBinder();
      ParcelRequest request = ParcelHelper.readParcelable(data, ParcelRequest.CREATOR);
      Status status = new Status(request != null ? 0 : 13);
      // StatusCallback's transaction 2 is onStatusReceived and 1 onStatusError
      StatusCallbackProxy proxy = new StatusCallbackProxy(callback, CallbackStub.DESCRIPTOR, status.isSuccess() ? 2 : 1);
      Parcel answer = proxy.obtainParcel();
      ParcelHelper.writeParcelable(answer, status);
      proxy.transactOneway(answer, proxy.code);
      return true;
   }
}
