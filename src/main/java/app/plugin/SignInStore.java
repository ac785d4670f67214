/*
 * Keeps one SharedPreferences-backed sign-in store per application and reads its string entries
 * under a lock. getInstance creates the store lazily from the application context, so the
 * singleton never holds a shorter-lived Context such as an Activity. loadDefaultAccount reads the
 * default account name first and then looks up the account JSON under a key that makeKey builds
 * from that name.
 */
package app.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The stored sign-in state, one per application.
 */
public class SignInStore {
   static SignInStore instance;
   public final ReentrantLock lock = new ReentrantLock();
   public final SharedPreferences preferences;

   SignInStore(Context context) {
      this.preferences = context.getSharedPreferences("app.plugin.signin", Context.MODE_PRIVATE);
   }

   public static synchronized SignInStore getInstance(Context context) {
      if (instance == null) {
         instance = new SignInStore(context.getApplicationContext());
      }
      return instance;
   }

   public String getFromStore(String key) {
      lock.lock();
      try {
         return preferences.getString(key, null);
      } finally {
         lock.unlock();
      }
   }

   public static String makeKey(String prefix, String id) {
      // Example: makeKey("googleSignInAccount", "a") gives "googleSignInAccount:a", the key that
      // loadDefaultAccount reads for account a.
      return prefix + ":" + id;
   }

   // The stored account JSON of the default account name, or null
   public String loadDefaultAccount() {
      String name = getFromStore("defaultGoogleSignInAccount");
      return TextUtils.isEmpty(name) ? null : getFromStore(makeKey("googleSignInAccount", name));
   }
}
