/*
 * Gives access to subtitle cues by index, by timestamp and by time.
 */
package subtitle;

import java.util.List;

/**
 * Cues by time.
 */
public interface SubtitleSource {
   int getSize();

   int compareOffset(long offset);

   List getList(long time);

   long getTimestamp(int index);
}
