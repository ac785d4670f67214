/*
 * Checks the resizer built from a PluginContext and an ExifCopier against real JPEG files. A
 * 4000x3000 photo is fitted within 1000x1000 limits and written to the cache as scaled_photo.jpg,
 * keeping its EXIF orientation. With no limits, or with a file that is not an image, the input
 * path comes back unchanged.
 */
package app.plugin;

import static org.junit.Assert.*;

import android.content.*;
import android.graphics.*;
import android.media.*;
import exif.*;
import java.io.*;
import java.nio.file.*;
import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;
import picker.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageResizeTest {
   final Context context = RuntimeEnvironment.getApplication();
   final MultiHandler resizer = new MultiHandler(new PluginContext(context), new ExifCopier());

   @Test
   public void scalesWithinTheLimitsAndKeepsExif() throws Exception {
      File photo = new File(context.getFilesDir(), "photo.jpg");
      try (FileOutputStream out = new FileOutputStream(photo)) {
         Bitmap.createBitmap(4000, 3000, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, out);
      }
      ExifInterface exif = new ExifInterface(photo.getPath());
      // Orientation 6 is written after encoding, so the scaled file can only hold it if EXIF is
      // copied over.
      exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
      exif.saveAttributes();
      String scaled = resizer.resizeImage(photo.getPath(), 1000.0, 1000.0, 90);
      assertEquals(new File(context.getCacheDir(), "scaled_photo.jpg").getPath(), scaled);
      Bitmap bitmap = BitmapFactory.decodeFile(scaled);
      // The 4:3 ratio is kept: 1000/4000 is a factor of 0.25, which turns the height of 3000 into
      // 750, within the 1000 height limit.
      assertEquals(1000, bitmap.getWidth());
      assertEquals(750, bitmap.getHeight());
      assertEquals("6", new ExifInterface(scaled).getAttribute(ExifInterface.TAG_ORIENTATION));
      assertEquals(photo.getPath(), resizer.resizeImage(photo.getPath(), null, null, 100));
      File text = new File(context.getFilesDir(), "note.txt");
      Files.writeString(text.toPath(), "not an image");
      // Undecodable input gives back its own path rather than an exception.
      assertEquals(text.getPath(), resizer.resizeImage(text.getPath(), 100.0, 100.0, 50));
   }
}
