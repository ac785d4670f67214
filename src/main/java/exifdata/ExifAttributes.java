package exifdata;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * The Exif attributes of a file.
 */
public class ExifAttributes extends ExifInterface {
   public ExifAttributes(String path) throws IOException {
      super(path);
   }
}
