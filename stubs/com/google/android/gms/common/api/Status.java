// Stand-in for the Play services status: its code, 0 or less for a success.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
   public final int code;

   public Status(int code) {
      this.code = code;
   }

   public boolean isSuccess() {
      return code <= 0;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Writes only the code, whereas the Play services Status also parcels its message and
      // pending intent.
      dest.writeInt(code);
   }

   public static final Creator<Status> CREATOR = new Creator<Status>() {
      public Status createFromParcel(Parcel source) {
         return new Status(source.readInt());
      }

      public Status[] newArray(int size) {
         return new Status[size];
      }
   };
}
