// Stand-in for the sign-in service's options, read from their stored JSON.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {
   public static GoogleSignInOptions b(String json) throws JSONException {
      new JSONObject(json);
      return new GoogleSignInOptions();
   }
}
