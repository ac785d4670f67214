/*
 * Writes and reads an optional Parcelable behind a leading int, which is 0 for null and flag when
 * a value follows.
 */
package binder;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
   // Marks a parcelable that is present; 0 marks an absent one
   public static final int flag = 1;

   public static void writeParcelable(Parcel parcel, Parcelable value) {
      if (value == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(flag);
         value.writeToParcel(parcel, 0);
      }
   }

   public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
      // Any nonzero marker counts as present, and the creator then reads the value's fields.
      return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
   }
}
