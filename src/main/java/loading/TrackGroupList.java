/*
 * A fixed list of track groups, with the array's length read once at construction.
 */
package loading;

import media.TrackGroup;

public class TrackGroupList {
   public final int length;
   final TrackGroup[] groups;

   public TrackGroupList(TrackGroup[] groups) {
      this.groups = groups;
      this.length = groups.length;
   }

   public TrackGroup get(int index) {
      // An index outside 0 to length - 1 throws ArrayIndexOutOfBoundsException.
      return groups[index];
   }
}
