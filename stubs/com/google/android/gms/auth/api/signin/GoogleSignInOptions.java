// Stand-in for the sign-in service's options, read from their stored JSON.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {
   public final JSONObject json;

   GoogleSignInOptions(JSONObject json) {
      this.json = json;
   }

   public static GoogleSignInOptions b(String json) throws JSONException {
      return new GoogleSignInOptions(new JSONObject(json));
   }
}
