package media;

public final class MimeTypeUtil {
   // True when the top-level type is image
   public static boolean isImage(String mimeType) {
      return mimeType.startsWith("image/");
   }
}
