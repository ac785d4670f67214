package playback;

import java.util.ArrayList;
import java.util.List;

import loading.LoaderCallback;
import loading.SequentialLoader;
import loading.TrackGroupList;

/**
 * A media period made of sample stream wrappers; trackGroups is set once all of them are prepared.
 */
public class MediaPeriodGroup implements SequentialLoader {
   public final Callback callback;
   public final List<SampleStreamWrapper> wrappers = new ArrayList<>();
   public int pendingPrepareCount;
   public TrackGroupList trackGroups;

   public MediaPeriodGroup(Callback callback) {
      this.callback = callback;
   }

   public interface Callback extends LoaderCallback {
      void onPrepared(MediaPeriodGroup group);
   }
}
