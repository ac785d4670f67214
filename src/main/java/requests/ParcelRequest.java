/*
 * A Parcelable request that carries a single String, written to the parcel and read back by
 * CREATOR in the same order.
 */
package requests;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request that sendRequest writes for the service.
 */
public class ParcelRequest implements Parcelable {
   public final String value;

   public ParcelRequest(String value) {
      this.value = value;
   }

   @Override
   public int describeContents() {
      // 0 means the contents hold no file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(value);
   }

   /**
    * Android finds this public static CREATOR field by name to rebuild the object from a parcel.
    */
   public static final Creator<ParcelRequest> CREATOR = new Creator<ParcelRequest>() {
      public ParcelRequest createFromParcel(Parcel source) {
         return new ParcelRequest(source.readString());
      }

      public ParcelRequest[] newArray(int size) {
         return new ParcelRequest[size];
      }
   };
}
