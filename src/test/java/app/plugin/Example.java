/*
 * Runs MultiHandler in three roles under Robolectric and prints what each returns. It joins a list
 * with a separator and looks up a string resource for a given locale. It also resizes a JPEG that
 * the test writes into the app cache first.
 */
package app.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import exif.ExifCopier;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import localization.LocalizedStrings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import picker.PluginContext;

// A caller's use of three roles: mvn -q test -Dtest=Example
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {
   @Test
   public void run() throws Exception {
      Context context = RuntimeEnvironment.getApplication();
      System.out.println(new MultiHandler(" | ").joinToString(List.of("one", "two", "three")));
      System.out.println(new MultiHandler(0, new LocalizedStrings(context)).getStringResource("app_name", "fr"));
      File image = new File(context.getCacheDir(), "picture.jpg");
      try (FileOutputStream out = new FileOutputStream(image)) {
         // A blank 1600x1200 bitmap is encoded as JPEG at quality 90 to give the resizer a
         // decodable file. The try block closes the stream before the file is read.
         Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      // Only a 400 width limit is given, the height limit is null and quality is 80. The printed
      // value is the path the resizer returns.
      System.out.println(new MultiHandler(new PluginContext(context), new ExifCopier()).resizeImage(image.getPath(), 400.0, null, 80));
   }
}
