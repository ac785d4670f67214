package media;

/**
 * A group of track formats.
 */
public class TrackGroup {
   public final TrackFormat[] formats;

   public TrackGroup(TrackFormat... formats) {
      this.formats = formats;
   }
}
