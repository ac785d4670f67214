package media;

/**
 * The format of a track; imageSupportFlags reads its mime type.
 */
public class TrackFormat {
   public final String mimeType;

   public TrackFormat(String mimeType) {
      this.mimeType = mimeType;
   }
}
