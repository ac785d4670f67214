/*
 * Exercises MultiHandler built with different kinds and payloads, checking through each payload
 * how it behaves: as a fragment view-owner observer, an IntentSender result router, sign-in
 * storage, a binder request sender, an Ably callback, a push receiver, a hover delay for cascading
 * menus and a string lookup. Robolectric supplies the application context and a main looper whose
 * clock the hover test advances by hand. Anonymous callbacks record what they receive in got, so
 * the assertions can check both content and order.
 */
package app.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import activityresult.*;
import android.content.*;
import android.os.*;
import androidx.lifecycle.*;
import binder.*;
import broadcast.*;
import com.google.android.gms.common.api.*;
import com.google.android.gms.common.internal.*;
import fragment.*;
import io.ably.lib.types.*;
import java.lang.reflect.*;
import java.time.*;
import java.util.*;
import localization.*;
import menu.*;
import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;
import push.*;
import requests.*;
import results.*;
import taskapi.*;

@RunWith(RobolectricTestRunner.class)
public class AppRolesTest {
   final Context context = RuntimeEnvironment.getApplication();
   /**
    * JUnit creates a new test instance for each test method, so got starts empty in every test.
    */
   final List<Object> got = new ArrayList<>();

   @Test
   public void viewOwnerObserver() {
      Fragment fragment = new Fragment();
      MultiHandler observer = new MultiHandler(0, fragment);
      // A null value is accepted while the fragment doesn't require a view.
      observer.onChanged(null);
      observer.onChanged(() -> null);
      fragment.requiresView = true;
      observer.onChanged(null);
      // Once requiresView is set, a null value still passes, but an owner whose lambda returns
      // null must throw IllegalStateException.
      assertThrows(IllegalStateException.class, () -> observer.onChanged(() -> null));
   }

   @Test
   public void intentSenderResultGoesToItsFragment() {
      FragmentManager manager = new FragmentManager();
      MultiHandler handler = new MultiHandler(0, manager);
      Fragment fragment = new Fragment() {
         public void onActivityResult(int requestCode, int resultCode, Intent data) {
            got.add(requestCode);
            got.add(data);
         }
      };
      Intent data = new Intent();
      // No launch has been recorded yet, so this result goes nowhere and got stays empty.
      handler.onActivityResult(new ActivityOutcome(-1, data));
      manager.launchIntentSenderForResult(fragment, 7);
      // The launch for request 7 is used up here even though its fragment isn't in the store;
      // otherwise the next result would take 7 from the front of the queue and got would hold 7 as
      // well.
      handler.onActivityResult(new ActivityOutcome(-1, data));
      manager.store.addFragment(fragment);
      manager.launchIntentSenderForResult(fragment, 8);
      // With the fragment now in the store, request 8 reaches its onActivityResult along with the
      // same data Intent.
      handler.onActivityResult(new ActivityOutcome(-1, data));
      assertEquals(List.of(8, data), got);
   }

   @Test
   public void signInStoreLoadsAndClears() {
      SignInStore store = SignInStore.getInstance(context);
      // commit writes synchronously, so the reads that follow see these three entries.
      store.preferences.edit().putString("defaultGoogleSignInAccount", "a").putString("googleSignInAccount:a", "{\"id\":1}")
         .putString("googleSignInOptions:a", "{\"scopes\":[]}").commit();
      MultiHandler handler = MultiHandler.getInstance(context);
      // The handler that getInstance returns wraps the same SignInStore singleton.
      assertSame(store, handler.payload);
      assertEquals("{\"id\":1}", store.loadDefaultAccount());
      store.preferences.edit().putString("googleSignInOptions:a", "not json").commit();
      // Building a handler over stored options that aren't valid JSON must not throw.
      new MultiHandler(context, 0);
      handler.clearPreferences();
      // clearPreferences removes every key, including the default account name and the options.
      assertTrue(store.preferences.getAll().isEmpty());
   }

   @Test
   public void remoteCallCompletesTheTask() {
      ServiceClient client = new ServiceClient(new ServiceBinder());
      TaskSource source = new TaskSource();
      // With a request present, the task ends with a successful Status as its result.
      new MultiHandler(null, new ParcelRequest("x"), 0).sendRequest(client, source);
      assertTrue(((Status)source.result).isSuccess());
      TaskSource failed = new TaskSource();
      // With a null request, the task gets an exception and no result.
      new MultiHandler(null, null, 0).sendRequest(client, failed);
      assertNotNull(failed.exception);
      assertNull(failed.result);
   }

   @Test
   public void ablyResultsArePassedOnOrKept() {
      // A dynamic proxy implements BasePaginatedResult: items() returns {"m"}, hasNext() returns
      // true, and any other method returns false.
      BasePaginatedResult page = (BasePaginatedResult)Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {BasePaginatedResult.class},
         (proxy, method, args) -> method.getName().equals("items") ? new String[] {"m"} : method.getName().equals("hasNext"));
      Callback callback = new Callback() {
         public void onSuccess(Object value) {
            got.add(value);
         }

         public void onError(ErrorInfo error) {
            got.add(error);
         }
      };
      ErrorInfo error = new ErrorInfo("lost", 500);
      // Kind 17 wraps the page in a PageWrapper before passing it to the callback, and passes the
      // error on unchanged.
      new MultiHandler(17, callback).onSuccess(page);
      new MultiHandler(17, callback).onError(error);
      PageWrapper wrapper = (PageWrapper)got.get(0);
      assertArrayEquals(new Object[] {"m"}, wrapper.items);
      assertTrue(wrapper.hasNext);
      assertSame(error, got.get(1));
      ResultHolder holder = new ResultHolder();
      // Kind 0 over a ResultHolder stores the value and the error in the holder.
      new MultiHandler(0, holder).onSuccess("value");
      new MultiHandler(0, holder).onError(error);
      assertEquals("value", holder.result);
      assertSame(error, holder.error);
   }

   @Test
   public void pushBroadcastsReachTheHandler() {
      // Building this handler with the context registers it on the LocalBroadcaster singleton for
      // the two push actions.
      new MultiHandler(context, new PushMessageHandler() {
         public void onMessageReceived(Bundle message) {
            got.add("foreground " + message.getString("body"));
         }

         public void onBackgroundMessageReceived(Bundle message) {
            got.add("background " + message.getString("body"));
         }
      });
      LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(context);
      // The third action, OTHER, must reach neither method, so got ends with exactly two entries.
      for (String action : new String[] {"PUSH_ON_MESSAGE_RECEIVED", "PUSH_ON_BACKGROUND_MESSAGE_RECEIVED", "OTHER"}) {
         broadcaster.sendBroadcast(new Intent("io.ably.ably_flutter." + action).putExtra("body", "hi"));
      }
      assertEquals(List.of("foreground hi", "background hi"), got);
   }

   @Test
   public void hoverOpensTheSubmenuAfter200MsUnlessCancelled() {
      CascadingPopup popup = new CascadingPopup();
      MenuModel root = new MenuModel(), open = new MenuModel(), sub = new MenuModel();
      popup.open(root);
      popup.open(open);
      MenuEntry item = new MenuEntry();
      item.subMenu = sub;
      MultiHandler handler = new MultiHandler(0, popup);
      // A schedule cancelled for the same menu and item never runs.
      handler.scheduleAtTime(root, item);
      handler.cancelScheduled(root, item);
      // Scheduling for a menu that isn't in the popup leaves it as [root, open], even after 300
      // ms.
      handler.scheduleAtTime(new MenuModel(), item);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
      assertSame(open, popup.menuInfos.get(1).menu);
      // Hovering the item of root starts a delay, and after 150 ms nothing has changed.
      handler.scheduleAtTime(root, item);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
      assertSame(open, popup.menuInfos.get(1).menu);
      // At 250 ms the task has run: open, the menu after root, is closed and sub is added, leaving
      // [root, sub].
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      assertEquals(2, popup.menuInfos.size());
      assertSame(sub, popup.menuInfos.get(1).menu);
   }

   @Test
   public void localizedStrings() {
      MultiHandler strings = new MultiHandler(0, new LocalizedStrings(context));
      // A null language uses the default resources, while "fr" selects the French ones.
      assertEquals("Multi Handler", strings.getStringResource("app_name", null));
      assertEquals("Gestionnaire multiple", strings.getStringResource("app_name", "fr"));
      // An unknown resource name gives null rather than throwing.
      assertNull(strings.getStringResource("missing", null));
   }
}
