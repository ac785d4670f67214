package playback;

import app.plugin.MultiHandler;

import loading.SequentialLoader;
import loading.TrackGroupList;

import media.TrackGroup;

/**
 * Loads one stream of a media period and reports to its callback, a MultiHandler with the
 * MediaPeriodGroup payload.
 */
public class SampleStreamWrapper implements SequentialLoader {
   public final MultiHandler callback;
   public TrackGroupList trackGroups;

   public SampleStreamWrapper(MultiHandler callback) {
      this.callback = callback;
   }

   // The track groups are known: the wrapper is prepared
   public void prepare(TrackGroup... groups) {
      trackGroups = new TrackGroupList(groups);
      callback.finishLoading();
   }

   public void assertPrepared() {
      if (trackGroups == null) {
         throw new IllegalStateException("Not prepared");
      }
   }
}
