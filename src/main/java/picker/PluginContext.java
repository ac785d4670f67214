package picker;

import android.content.Context;

import java.io.File;

/**
 * The plugin's view of the app's Context.
 */
public class PluginContext {
   public final Context context;

   public PluginContext(Context context) {
      this.context = context;
   }

   public File getCacheDir() {
      return context.getCacheDir();
   }
}
