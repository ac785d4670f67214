package fragment;

import holders.RequestBuilder;

import java.util.ArrayDeque;

public class FragmentManager {
   // First launched, first out
   public final ArrayDeque<PendingIntentSender> launchedIntentSenders = new ArrayDeque<>();
   public final RequestBuilder store = new RequestBuilder();

   // Records that the fragment launched an IntentSender; the Activity does the launch itself
   public void launchIntentSenderForResult(BaseFragment fragment, int requestCode) {
      launchedIntentSenders.addLast(new PendingIntentSender(fragment.who, requestCode));
   }
}
