/*
 * Bundles many unrelated callback roles into one class: each instance keeps an int kind and an
 * untyped payload, and most instance methods cast that payload to the one type their role needs.
 * Those types include a cascading popup, a fragment, a fragment manager, a media period group, a
 * scratch byte buffer, a client provider, a sign-in store, a plugin context and a separator
 * string. The constructors choose the payload, so callers may only invoke methods that match how
 * the instance was built; any other call fails with a ClassCastException. Outside the
 * constructors, only onError and onSuccess branch on kind.
 */
package app.plugin;

import holders.RequestBuilder;
import holders.ReceiverHolder;

import fragment.BaseFragment;
import fragment.PendingIntentSender;
import fragment.FragmentManager;
import fragment.Fragment;

import media.TagMetadata;
import media.MimeTypeUtil;
import media.TrackGroup;
import media.TrackFormat;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import mediautil.ParsableBytes;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import io.ably.lib.types.BasePaginatedResult;
import io.ably.lib.types.Callback;
import io.ably.lib.types.ErrorInfo;

import text.TextMatch;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import menuhover.HoverListener;

import playback.MediaPeriodGroup;
import playback.SampleStreamWrapper;

import websocket.SocketListener;

import org.json.JSONException;

import picker.PathUtil;
import picker.PluginContext;
import picker.RenderCallback;
import picker.RendererHolder;

import http.ClientBuilder;
import http.HeaderList;
import http.HttpClient;
import http.UrlBuilder;
import http.WebUrl;

import loading.LoaderCallback;
import loading.SequentialLoader;
import loading.TrackGroupList;

import activityresult.ActivityOutcome;
import activityresult.ResultCallback;

import remote.RemoteCall;

import subtitle.SubtitleSource;

import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupMenuInfo;

import tasks.HoverTask;

import checks.Checks;

import httpconfig.ClientSetup;

import client.ClientProvider;

import maps.EmptyMaps;

import request.HttpRequest;

import localization.LocalizedStrings;

import push.PushMessageHandler;
import push.ResultHolder;

import results.PageWrapper;

import assertions.Assertions;

import extractor.FrameHeaders;
import extractor.PeekableInput;

import predicates.FramePredicate;

import id3.Id3Decoder;

import exif.ExifCopier;

import exifdata.ExifAttributes;

import binder.BaseProxy;
import binder.CallbackStub;
import binder.ParcelHelper;
import binder.ServiceClient;
import binder.ServiceProxy;

import taskapi.TaskSource;

import requests.ParcelRequest;

import broadcast.LocalBroadcaster;

import renderer.Capabilities;

public class MultiHandler implements Observer<LifecycleOwner>, ResultCallback, RemoteCall, SubtitleSource, Callback, HoverListener, LoaderCallback, RenderCallback {
   /**
    * Lazily created singleton returned by getInstance.
    */
   public static MultiHandler instance;
   public static MultiHandler sharedInstance;
   /**
    * Chooses the constructor branch and, for kind 17, how onError and onSuccess route results.
    */
   public final int kind;
   public Object payload;

   public MultiHandler(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   // Digits, '#' or '*'
   public static boolean isDialKey(int key) {
      return 48 <= key && key <= 57 || key == 35 || key == 42;
   }

   /**
    * Returns create(0,0,0,0) for a null or non-image MIME type and create(4,0,0,0) for recognised
    * formats. AVIF is recognised only on API 34+, and HEIC/HEIF only on API 26+; on older levels
    * they break out of the switch into the create(1,0,0,0) fallback. For example, "image/avif" on
    * API 33 and "image/gif" on any level both return create(1,0,0,0).
    */
   public static int imageSupportFlags(TrackFormat format) {
      String mimeType = format.mimeType;
      if (mimeType != null && MimeTypeUtil.isImage(mimeType)) {
         switch (mimeType) {
         case "image/avif":
            if (Build.VERSION.SDK_INT >= 34) {
               return Capabilities.create(4, 0, 0, 0);
            }
            break;
         case "image/heic":
         case "image/heif":
            if (Build.VERSION.SDK_INT >= 26) {
               return Capabilities.create(4, 0, 0, 0);
            }
            break;
         case "image/jpeg":
         case "image/webp":
         case "image/bmp":
         case "image/png":
            return Capabilities.create(4, 0, 0, 0);
         default:
            break;
         }

         return Capabilities.create(1, 0, 0, 0);
      } else {
         return Capabilities.create(0, 0, 0, 0);
      }
   }

   /**
    * The owner argument is ignored, and the parcelable becomes the payload.
    */
   public MultiHandler(Object owner, Parcelable parcelable, int kind) {
      this.kind = kind;
      this.payload = parcelable;
   }

   /**
    * Throws NullPointerException on null, returns a CharSequence unchanged, and converts anything
    * else with toString.
    */
   public static CharSequence toCharSequence(Object value) {
      Objects.requireNonNull(value);
      return value instanceof CharSequence ? (CharSequence)value : value.toString();
   }

   /**
    * Builds the singleton from the application context, so a short-lived Activity context is not
    * held. Kind 0 takes the sign-in-store branch of the Context constructor. The inner block locks
    * the same class monitor that the static synchronized method already holds, so it simply
    * re-enters.
    */
   public static synchronized MultiHandler getInstance(Context context) {
      Context applicationContext = context.getApplicationContext();
      MultiHandler handler;
      synchronized (MultiHandler.class) {
         handler = MultiHandler.instance;
         if (handler == null) {
            handler = new MultiHandler(applicationContext, 0);
            MultiHandler.instance = handler;
         }
      }
      return handler;
   }

   /**
    * Registers one receiver for both push actions through the local broadcaster, then attaches the
    * message handler to that receiver and keeps it as the payload.
    */
   public MultiHandler(Context context, PushMessageHandler handler) {
      this.kind = 15;
      ReceiverHolder receiver = new ReceiverHolder(5);
      IntentFilter filter = new IntentFilter();
      filter.addAction("io.ably.ably_flutter.PUSH_ON_MESSAGE_RECEIVED");
      filter.addAction("io.ably.ably_flutter.PUSH_ON_BACKGROUND_MESSAGE_RECEIVED");
      LocalBroadcaster.getInstance(context).registerReceiver(receiver, filter);
      receiver.handler = handler;
      this.payload = receiver;
   }

   /**
    * Together with getTimestamp, compareOffset and getList, this describes a single event at time
    * 0 whose cues are the payload list.
    */
   @Override
   public int getSize() {
      return 1;
   }

   @Override
   public int compareOffset(long offset) {
      return offset < 0L ? 0 : -1;
   }

   @Override
   public void scheduleAtTime(MenuModel menu, MenuEntry item) {
      CascadingPopup popup = (CascadingPopup)this.payload;
      // The null token drops every pending hover callback, so only the task posted below remains.
      popup.handler.removeCallbacksAndMessages(null);
      ArrayList<PopupMenuInfo> menuInfos = popup.menuInfos;
      int index = -1;
      int position = 0;

      while(true) {
         if (position >= menuInfos.size()) {
            break;
         }

         if (menu == menuInfos.get(position).menu) {
            index = position;
            break;
         }

         ++position;
      }

      // The menu is not among the open popups, so nothing is scheduled.
      if (index == -1) {
         return;
      }

      // The task targets the popup after the hovered one, or null when that menu is the last. For
      // example, with [A, B], hovering A gives B and hovering B gives null.
      ++index;
      PopupMenuInfo next = null;
      if (index < menuInfos.size()) {
         next = menuInfos.get(index);
      }

      HoverTask task = new HoverTask(this, next, item, menu, 1);
      long time = SystemClock.uptimeMillis() + 200L;
      // Posting with the menu as the token lets cancelScheduled remove exactly this task.
      popup.handler.postAtTime(task, menu, time);
   }

   @Override
   public void cancelScheduled(MenuModel menu, MenuEntry item) {
      ((CascadingPopup)this.payload).handler.removeCallbacksAndMessages(menu);
   }

   @Override
   public void onChanged(LifecycleOwner owner) {
      // A null owner is ignored; only a non-null owner triggers the requiresView check.
      if (owner != null) {
         Fragment fragment = (Fragment)this.payload;
         if (fragment.requiresView) {
            throw new IllegalStateException("Fragment " + fragment + " did not return a View from onCreateView() or this was called before onCreateView().");
         }
      }

   }

   @Override
   public void onEmptyEvent() {
   }

   /**
    * Writes the payload separator between elements, never before the first or after the last, and
    * an empty iterator appends nothing. For example, ["a", 1, "b"] with ", " gives "a, 1, b".
    * StringBuilder never throws the IOException that Appendable declares, so that case becomes an
    * AssertionError.
    */
   public void appendJoined(StringBuilder builder, Iterator iterator) {
      try {
         if (iterator.hasNext()) {
            ((Appendable)builder).append(toCharSequence(iterator.next()));

            while(iterator.hasNext()) {
               ((Appendable)builder).append((String)this.payload);
               ((Appendable)builder).append(toCharSequence(iterator.next()));
            }
         }

      } catch (IOException e) {
         throw new AssertionError(e);
      }
   }

   @Override
   public void notifyUpdate(SequentialLoader loader) {
      SampleStreamWrapper wrapper = (SampleStreamWrapper)loader;
      MediaPeriodGroup group = (MediaPeriodGroup)this.payload;
      // Forwards to the group's callback, passing the group rather than the loader.
      group.callback.notifyUpdate(group);
   }

   public RequestBuilder buildRequest(String url, SocketListener listener) {
      ClientBuilder clientBuilder = new ClientBuilder();
      java.util.Map headerMap = new LinkedHashMap<>();
      ArrayList headerList = new ArrayList<>(20);
      Checks.checkParameter(url, "url");
      if (TextMatch.startsWith(url, "ws:", true)) {
         String rest = url.substring(3);
         url = "http:".concat(rest);
      } else if (TextMatch.startsWith(url, "wss:", true)) {
         String rest = url.substring(4);
         url = "https:".concat(rest);
      }

      UrlBuilder urlBuilder = new UrlBuilder();
      urlBuilder.parse(null, url);
      WebUrl webUrl = urlBuilder.build();
      // The client's settings come from the configuration held by the payload provider.
      ClientSetup.configure(((ClientProvider)this.payload).config, clientBuilder);
      HttpClient client = new HttpClient(clientBuilder);
      String[] names = (String[])headerList.toArray(new String[0]);
      HeaderList headers = new HeaderList(names);
      java.util.Map tags;
      // An empty map yields the shared EmptyMaps.instance instead of a fresh unmodifiable copy.
      if (headerMap.isEmpty()) {
         tags = EmptyMaps.instance;
      } else {
         tags = Collections.unmodifiableMap(new LinkedHashMap<>(headerMap));
      }

      // Builds a GET with no body. The returned builder only carries the client, request and
      // listener, and opening the socket is left to its user.
      HttpRequest request = new HttpRequest(webUrl, "GET", headers, null, tags);
      RequestBuilder builder = new RequestBuilder();
      builder.client = client;
      builder.request = request;
      builder.listener = listener;
      return builder;
   }

   public String getStringResource(String name, String languageTag) {
      LocalizedStrings strings = (LocalizedStrings)this.payload;
      Context context = strings.context;
      // When a tag is given, a configuration context for that locale makes the lookup return that
      // language's value; otherwise the base context is used.
      if (languageTag != null) {
         Locale locale = LocalizedStrings.toLocale(languageTag);
         Configuration configuration = new Configuration(strings.context.getResources().getConfiguration());
         configuration.setLocale(locale);
         context = strings.context.createConfigurationContext(configuration);
      }

      String packageName = strings.context.getPackageName();
      int identifier = context.getResources().getIdentifier(name, "string", packageName);
      // An identifier of 0 means no string resource has that name, so null is returned.
      if (identifier != 0) {
         return context.getResources().getString(identifier);
      } else {
         return null;
      }
   }

   @Override
   public void onActivityResult(Object result) {
      ActivityOutcome outcome = (ActivityOutcome)result;
      FragmentManager manager = (FragmentManager)this.payload;
      // The oldest launched sender is taken first, so results are matched to launches in launch
      // order. A missing sender or fragment is logged and the result dropped.
      PendingIntentSender sender = manager.launchedIntentSenders.pollFirst();
      if (sender == null) {
         Log.w("FragmentManager", "No IntentSenders were started for " + this);
         return;
      }

      String who = sender.who;
      BaseFragment fragment = manager.store.findFragment(who);
      if (fragment == null) {
         Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
         return;
      }

      // The request code comes from the stored sender record, while the result code and data come
      // from the outcome.
      fragment.deliverActivityResult(sender.requestCode, outcome.resultCode, outcome.data);
   }

   @Override
   public List getList(long time) {
      // Negative times get an empty list; from time 0 on, the whole payload list applies.
      return time >= 0L ? (List)this.payload : Collections.EMPTY_LIST;
   }

   @Override
   public void clearCache() {
      ((RendererHolder)this.payload).surface = null;
   }

   /**
    * Relies on the payload being the separator string that the String constructor stores.
    */
   public String joinToString(List list) {
      Iterator iterator = list.iterator();
      StringBuilder builder = new StringBuilder();
      this.appendJoined(builder, iterator);
      return builder.toString();
   }

   @Override
   public void onError(ErrorInfo error) {
      // Kind 17 forwards to a wrapped Callback; every other kind records the error in a
      // ResultHolder for later reading.
      switch(this.kind) {
      case 17:
         ((Callback)this.payload).onError(error);
         break;
      default:
         ((ResultHolder)this.payload).error = error;
      }

   }

   @Override
   public void onSuccess(Object value) {
      switch(this.kind) {
      // Kind 17 wraps the paginated result in a PageWrapper before forwarding; other kinds store
      // the raw value.
      case 17:
         BasePaginatedResult result = (BasePaginatedResult)value;
         PageWrapper page = new PageWrapper(result);
         ((Callback)this.payload).onSuccess(page);
         break;
      default:
         ((ResultHolder)this.payload).result = value;
      }

   }

   public void finishLoading() {
      MediaPeriodGroup group = (MediaPeriodGroup)this.payload;
      // Each prepared wrapper calls this once, and only the call that brings the pending count to
      // zero or below builds the result.
      if (--group.pendingPrepareCount > 0) {
         return;
      }

      // The first pass only sizes the array; the second copies groups in wrapper order. For
      // example, wrappers with 2 and 3 groups give 5 slots, with indices 0-1 from the first and
      // 2-4 from the second.
      int total = 0;
      for (SampleStreamWrapper wrapper : group.wrappers) {
         wrapper.assertPrepared();
         total += wrapper.trackGroups.length;
      }

      TrackGroup[] trackGroups = new TrackGroup[total];
      int index = 0;
      for (SampleStreamWrapper wrapper : group.wrappers) {
         wrapper.assertPrepared();
         int count = wrapper.trackGroups.length;
         int position = 0;
         while (position < count) {
            wrapper.assertPrepared();
            trackGroups[index] = wrapper.trackGroups.get(position);
            position++;
            index++;
         }
      }

      group.trackGroups = new TrackGroupList(trackGroups);
      group.callback.onPrepared(group);
   }

   @Override
   public void setRenderSurface(io.flutter.embedding.engine.renderer.RenderSurface surface) {
      ((RendererHolder)this.payload).surface = surface;
   }

   @Override
   public long getTimestamp(int index) {
      Assertions.checkArgument(index == 0);
      return 0L;
   }

   /**
    * Scans the peeked input for consecutive ID3 tags and decodes only the first, adding each tag's
    * size to peekedBytes. It stops at EOF, at a valid audio frame header, or once more than
    * maxScan bytes have been searched past without one. It then rewinds the peek position and
    * skips peekedBytes, so the input sits just after the tags, and returns the decoded metadata or
    * null.
    */
   public TagMetadata parseMetadata(PeekableInput input, FramePredicate predicate, int maxScan) throws EOFException {
      TagMetadata metadata = null;
      int peekedBytes = 0;
      while (true) {
         int searched = 0;
         while (true) {
            // The 10-byte window starts at searched % 10. After the first full 10-byte peek, each
            // step peeks one new byte at the window's end.
            int offset = searched % 10;
            int end = offset + 10;
            ParsableBytes scratch = (ParsableBytes)this.payload;
            // When the window wraps back to offset 0, the last nine bytes move to the front so the
            // window stays continuous.
            if (offset == 0 && searched != 0) {
               byte[] data = scratch.data;
               System.arraycopy(data, 10, data, 0, 9);
            }

            int length;
            if (searched == 0) {
               length = 10;
            } else {
               length = 1;
            }

            try {
               input.peekFully(scratch.data, end - length, length, false);
            } catch (EOFException e) {
               input.peekPosition = 0;
               input.skip(peekedBytes, false);
               return metadata;
            }

            scratch.setPosition(offset);
            scratch.setLimit(end);
            if (scratch.bytesLeft() < 3) {
               throw new IndexOutOfBoundsException("position=" + scratch.position + ", limit=" + scratch.limit);
            }

            int tag = scratch.readUnsignedInt24();
            // Steps back over the three marker bytes so that tagStart marks the header start.
            int tagStart = scratch.position -= 3;
            // 4801587 is the "ID3" tag marker
            if (tag == 4801587) {
               // Skips the rest of the header to its last four bytes, which hold the body size as
               // a synchsafe integer (7 bits per byte). For example, a body of 1000 gives tagSize
               // 1010.
               scratch.skipBytes(6);
               int bodySize = scratch.readSynchSafeInt();
               int tagSize = bodySize + 10;
               if (metadata == null) {
                  byte[] tagBytes = new byte[tagSize];
                  System.arraycopy(scratch.data, tagStart, tagBytes, 0, 10);
                  input.peekFully(tagBytes, 10, bodySize, false);
                  metadata = new Id3Decoder(predicate).decode(tagSize, tagBytes);
               } else {
                  input.skip(bodySize, false);
               }

               peekedBytes += tagSize;
               // Leaves the inner loop so the next scan restarts with a fresh 10-byte peek.
               break;
            }

            // No valid frame header here, so the scan slides forward one byte while the maxScan
            // budget allows.
            if (FrameHeaders.frameSize(scratch.readInt()) == -1) {
               if (searched == 0) {
                  scratch.reset(20);
               }

               if (++searched <= maxScan) {
                  continue;
               }
            }

            input.peekPosition = 0;
            input.skip(peekedBytes, false);
            return metadata;
         }
      }
   }

   /**
    * First decodes only the bounds, so the dimensions are known without loading pixels. It returns
    * the original path when the size is unknown, when there is nothing to do (no limits and
    * quality at 100 or more), or when decoding fails.
    */
   public String resizeImage(String path, Double maxWidth, Double maxHeight, int quality) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, options);
      float originalWidth = options.outWidth;
      float originalHeight = options.outHeight;
      Assertions.checkDimension(originalWidth, "width");
      Assertions.checkDimension(originalHeight, "height");
      if (originalWidth == -1.0F || originalHeight == -1.0F || maxWidth == null && maxHeight == null && quality >= 100) {
         return path;
      }

      File file;
      String scaledPath;
      try {
         String[] parts = path.split("/");
         String fileName = parts[parts.length - 1];
         double width = originalWidth;
         double height = originalHeight;
         double aspectRatio = width / height;
         boolean hasMaxWidth = maxWidth != null;
         boolean hasMaxHeight = maxHeight != null;
         double targetWidth;
         // Each side is clamped to its rounded limit. The aspect step below then recomputes the
         // side that does not bind.
         if (hasMaxWidth) {
            targetWidth = Math.min(width, Math.round(maxWidth.doubleValue()));
         } else {
            targetWidth = width;
         }

         double targetHeight;
         if (hasMaxHeight) {
            targetHeight = Math.min(height, Math.round(maxHeight.doubleValue()));
         } else {
            targetHeight = height;
         }

         boolean shrinkWidth = hasMaxWidth && maxWidth.doubleValue() < width;
         boolean shrinkHeight = hasMaxHeight && maxHeight.doubleValue() < height;
         // For example, 4000x3000 with maxWidth 1000 gives a derived height of 750, which is not
         // above 3000, so the result is 1000x750. Adding maxHeight 500 makes 750 > 500, so the
         // width becomes round(500 * 1.333) = 667, giving 667x500.
         if (shrinkWidth || shrinkHeight) {
            double widthForHeight = targetHeight * aspectRatio;
            double heightForWidth = targetWidth / aspectRatio;
            if (heightForWidth > targetHeight) {
               targetWidth = Math.round(widthForHeight);
            } else {
               targetHeight = Math.round(heightForWidth);
            }
         }

         float scaledWidth = (float)targetWidth;
         float scaledHeight = (float)targetHeight;
         Assertions.checkDimension(scaledWidth, "width");
         Assertions.checkDimension(scaledHeight, "height");
         BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
         int requestedWidth = (int)scaledWidth;
         int requestedHeight = (int)scaledHeight;
         int outHeight = options.outHeight;
         int outWidth = options.outWidth;
         int sampleSize;
         if (outHeight <= requestedHeight && outWidth <= requestedWidth) {
            sampleSize = 1;
         } else {
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;
            // Doubles the sample size while both halved sides still meet the request, keeping the
            // decoded bitmap at least as large as the target. For example, 4000x3000 to 1000x750
            // stops at 4.
            for (sampleSize = 1; halfHeight / sampleSize >= requestedHeight && halfWidth / sampleSize >= requestedWidth; sampleSize *= 2) {
            }
         }

         decodeOptions.inSampleSize = sampleSize;
         Bitmap bitmap = BitmapFactory.decodeFile(path, decodeOptions);
         if (bitmap == null) {
            return path;
         }

         file = this.saveBitmap(bitmap, (double)scaledWidth, (double)scaledHeight, quality, fileName);
         scaledPath = file.getPath();
      } catch (IOException e) {
         throw new RuntimeException(e);
      }

      try {
         // Failing to copy the Exif data is only logged; the resized file is still returned.
         ExifCopier.copyExif(new ExifAttributes(path), new ExifAttributes(scaledPath));
      } catch (Exception e) {
         Log.e("ImageResizer", "Error preserving Exif data on selected image: " + e);
      }

      return file.getPath();
   }

   /**
    * Wraps the task source in a callback stub that the remote side calls back. It writes that
    * binder and then the request, and sends transaction code 1 one-way, so no reply parcel is read
    * and the result arrives only through the callback.
    */
   @Override
   public void sendRequest(Object client, Object source) {
      com.google.android.gms.common.internal.BaseGmsClient gmsClient = (ServiceClient)client;
      TaskSource taskSource = (TaskSource)source;
      CallbackStub callback = new CallbackStub(taskSource, 1);
      BaseProxy service = (ServiceProxy)gmsClient.getService();
      ParcelRequest request = (ParcelRequest)this.payload;
      Parcel parcel = service.obtainParcel();
      parcel.writeStrongBinder(callback);
      ParcelHelper.writeParcelable(parcel, request);
      service.transactOneway(parcel, 1);
   }

   /**
    * Scales to the exact truncated width and height. Bitmaps with alpha are written as PNG, for
    * which the log notes that quality is not applied; all others are written as JPEG at the given
    * quality.
    */
   public File saveBitmap(Bitmap bitmap, Double width, Double height, int quality, String name) throws IOException {
      Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width.intValue(), height.intValue(), false);
      String fileName = PathUtil.concat("/scaled_", name);
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      boolean hasAlpha = scaled.hasAlpha();
      if (hasAlpha) {
         Log.d("ImageResizer", "image_picker: compressing is not supported for type PNG. Returning the image with original quality");
      }

      scaled.compress(hasAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, stream);
      File cacheDir = ((PluginContext)this.payload).getCacheDir();
      // The file lives in the plugin cache directory under a "/scaled_" name derived from the
      // original file name, so resizing a second file with the same name overwrites the first.
      File file = new File(cacheDir, fileName);
      if (!file.getParentFile().exists()) {
         file.getParentFile().mkdirs();
      }

      try (FileOutputStream output = new FileOutputStream(file)) {
         output.write(stream.toByteArray());
      }
      return file;
   }

   public synchronized void clearPreferences() {
      SignInStore store = (SignInStore)this.payload;
      ReentrantLock lock = store.lock;
      // The store's lock keeps the clear from interleaving with other users of the same lock. The
      // apply call writes asynchronously.
      lock.lock();

      try {
         store.preferences.edit().clear().apply();
      } finally {
         lock.unlock();
      }

   }

   public MultiHandler(Context context, int kind) {
      this.kind = kind;
      // Kind 26 keeps a non-null context. Every other kind loads the sign-in store and, when a
      // default account is stored, reads and parses that account's saved options JSON.
      switch(kind) {
      case 26:
         Objects.requireNonNull(context);
         this.payload = context;
         return;
      default:
         SignInStore store = SignInStore.getInstance(context);
         this.payload = store;
         store.loadDefaultAccount();
         String account = store.getFromStore("defaultGoogleSignInAccount");
         if (!TextUtils.isEmpty(account)) {
            String optionsJson = store.getFromStore(SignInStore.makeKey("googleSignInOptions", account));
            if (optionsJson != null) {
               try {
                  GoogleSignInOptions.b(optionsJson);
               } catch (JSONException e) {
                  // Stored options that fail to parse are ignored
               }
            }
         }
         return;
      }
   }

   /**
    * The Exif copier argument is ignored. The context payload gives saveBitmap its cache
    * directory.
    */
   public MultiHandler(PluginContext context, ExifCopier exifCopier) {
      this.kind = 4;
      this.payload = context;
   }

   public MultiHandler(int kind) {
      this.kind = kind;
      // Kind 16 leaves the payload null; other kinds get the 10-byte scratch buffer that
      // parseMetadata reads through.
      switch(kind) {
      case 16:
         break;
      default:
         this.payload = new ParsableBytes(10);
      }

   }

   /**
    * Kind 25 stores the non-null separator that appendJoined and joinToString write between
    * elements.
    */
   public MultiHandler(String separator) {
      this.kind = 25;
      Objects.requireNonNull(separator);
      this.payload = separator;
   }
}
