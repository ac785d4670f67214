package fragment;

import android.content.Intent;

import java.util.UUID;

public class BaseFragment {
   // Names the fragment in its manager's store
   public final String who = UUID.randomUUID().toString();

   public void deliverActivityResult(int requestCode, int resultCode, Intent data) {
      onActivityResult(requestCode, resultCode, data);
   }

   // For the app's fragment to override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
   }
}
