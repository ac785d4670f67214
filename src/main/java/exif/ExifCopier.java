/*
 * Copies a fixed list of photo Exif attributes from one file's attributes to another's, then saves
 * the target.
 */
package exif;

import exifdata.ExifAttributes;

import java.io.IOException;

public class ExifCopier {
   static final String[] ATTRIBUTES = {"Orientation", "DateTime", "DateTimeOriginal", "Make", "Model", "ExposureTime", "FNumber", "ISOSpeedRatings", "Flash", "FocalLength", "WhiteBalance", "GPSLatitude", "GPSLatitudeRef", "GPSLongitude", "GPSLongitudeRef", "GPSAltitude", "GPSAltitudeRef", "GPSTimeStamp", "GPSDateStamp", "GPSProcessingMethod"};

   // Copies the photo attributes that from has onto to, and saves them
   public static void copyExif(ExifAttributes from, ExifAttributes to) throws IOException {
      for (String name : ATTRIBUTES) {
         String value = from.getAttribute(name);
         // An attribute the source lacks is skipped, so the target keeps its own value for it.
         if (value != null) {
            to.setAttribute(name, value);
         }
      }
      // Nothing is written to the file until this call, which can throw IOException.
      to.saveAttributes();
   }
}
