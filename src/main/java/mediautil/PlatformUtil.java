package mediautil;

import android.os.Build;

public final class PlatformUtil {
   public static final String deviceInfo = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
