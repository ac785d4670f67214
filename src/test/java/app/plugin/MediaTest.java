/*
 * Exercises unrelated MultiHandler roles with small hand-built inputs. These are dial-key checks
 * and list joining, image MIME flags, and keeping and dropping a render surface. It also covers
 * ID3 tag parsing from an in-memory stream, a one-cue subtitle, and a media period group that
 * reports it is prepared once every wrapper has prepared. The ID3 bytes are written as ISO-8859-1
 * strings, so each char becomes exactly one byte.
 */
package app.plugin;

import static org.junit.Assert.*;

import extractor.*;
import io.flutter.embedding.engine.renderer.*;
import java.nio.charset.*;
import java.util.*;
import loading.*;
import media.*;
import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;
import picker.*;
import playback.*;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
   static final String FRAME = "\u00FF\u00FB\u0090\u0064"; // MPEG 1 layer III, 128 kbit/s, 44.1 kHz

   /**
    * Builds an ID3v2.4 tag holding one UTF-8 TIT2 frame. The 10-byte header stores the frame
    * length as 11 plus the title length, and the frame header stores its size as the title length
    * plus 1. For "Song" the tag is 25 bytes and for "Other" it is 26. A single size byte only
    * works while the value stays below 128, as these sizes are synchsafe.
    */
   static String tag(String title) {
      return "ID3\4\0\0\0\0\0" + (char)(11 + title.length()) + "TIT2\0\0\0" + (char)(title.length() + 1) + "\0\0\3" + title;
   }

   /**
    * keep makes the frame filter accept every id or none, and maxScan is passed on as the parser's
    * scan limit.
    */
   static TagMetadata parse(String bytes, int maxScan, boolean keep) throws Exception {
      return new MultiHandler(0).parseMetadata(new PeekableInput(bytes.getBytes(StandardCharsets.ISO_8859_1)), id -> keep, maxScan);
   }

   @Test
   public void dialKeysAndJoins() {
      assertTrue(MultiHandler.isDialKey('5') && MultiHandler.isDialKey('#') && MultiHandler.isDialKey('*'));
      // The int 5 can be passed, so isDialKey takes an int. Code point 5 is not the character '5',
      // so it is rejected.
      assertFalse(MultiHandler.isDialKey(5) || MultiHandler.isDialKey('a'));
      // Elements of mixed types are joined by their string forms, and an empty list gives an empty
      // string.
      assertEquals("a, 1, c", new MultiHandler(", ").joinToString(List.of("a", 1, "c")));
      assertEquals("", new MultiHandler(", ").joinToString(List.of()));
   }

   @Test
   public void imageSupportFlags() {
      assertEquals(4, MultiHandler.imageSupportFlags(new TrackFormat("image/avif")));
      assertEquals(1, MultiHandler.imageSupportFlags(new TrackFormat("image/x-icon")));
      assertEquals(0, MultiHandler.imageSupportFlags(new TrackFormat("video/mp4")));
      // A null MIME type gives 0 rather than throwing.
      assertEquals(0, MultiHandler.imageSupportFlags(new TrackFormat(null)));
   }

   @Test
   public void renderSurfaceIsKeptThenDropped() {
      RendererHolder holder = new RendererHolder();
      MultiHandler handler = new MultiHandler(0, holder);
      RenderSurface surface = new RenderSurface() { };
      handler.setRenderSurface(surface);
      assertSame(surface, holder.surface);
      // clearCache also drops the surface that was stored in the holder.
      handler.clearCache();
      assertNull(holder.surface);
   }

   @Test
   public void parseMetadataDecodesTheFirstTagAndStopsAtAFrame() throws Exception {
      PeekableInput input = new PeekableInput((tag("Song") + tag("Other") + FRAME + tag("Late")).getBytes(StandardCharsets.ISO_8859_1));
      TagMetadata metadata = new MultiHandler(0).parseMetadata(input, id -> true, 100);
      assertEquals("Song", metadata.frames.get("TIT2"));
      // Only the first tag is decoded, yet the peek position moves past both tags (25 + 26 = 51)
      // and stops at the frame header, so the late tag is never read.
      assertEquals(25 + 26, input.peekPosition);
      // The frame length is 144 * 128000 / 44100 = 417.96, which rounds down to 417 because the
      // padding bit in 0x90 is clear.
      assertEquals(417, FrameHeaders.frameSize(0xFFFB9064));
   }

   @Test
   public void parseMetadataFiltersAndScansUpToMaxScan() throws Exception {
      // With every frame filtered out, the result is empty but not null.
      assertTrue(parse(tag("Song"), 10, false).frames.isEmpty());
      assertEquals("Song", parse("12345" + tag("Song"), 10, true).frames.get("TIT2"));
      // A tag five bytes in is found when maxScan is 10. When maxScan is 3 the scan gives up and
      // the result is null.
      assertNull(parse("12345" + tag("Song"), 3, true));
   }

   @Test
   public void singleCueSubtitle() {
      List<String> cues = List.of("cue");
      MultiHandler subtitle = new MultiHandler(0, cues);
      assertEquals(1, subtitle.getSize());
      // The single cue sits at time 0, so time -1 gives index 0 and time 0 gives -1, as no cue
      // comes later.
      assertEquals(0, subtitle.compareOffset(-1));
      assertEquals(-1, subtitle.compareOffset(0));
      assertSame(cues, subtitle.getList(0));
      assertTrue(subtitle.getList(-1).isEmpty());
      assertEquals(0, subtitle.getTimestamp(0));
      // Index 1 is past the one event and throws.
      assertThrows(IllegalArgumentException.class, () -> subtitle.getTimestamp(1));
   }

   @Test
   public void periodIsPreparedWhenItsLastWrapperIs() {
      List<Object> events = new ArrayList<>();
      MediaPeriodGroup group = new MediaPeriodGroup(new MediaPeriodGroup.Callback() {
         public void onPrepared(MediaPeriodGroup prepared) {
            events.add(prepared);
         }

         public void notifyUpdate(SequentialLoader loader) {
            events.add(loader);
         }
      });
      MultiHandler handler = new MultiHandler(0, group);
      SampleStreamWrapper first = new SampleStreamWrapper(handler);
      SampleStreamWrapper second = new SampleStreamWrapper(handler);
      group.wrappers.addAll(List.of(first, second));
      // The callback fires only once this count of pending wrappers has been worked through.
      group.pendingPrepareCount = 2;
      assertThrows(IllegalStateException.class, first::assertPrepared);
      TrackGroup a = new TrackGroup(), b = new TrackGroup(), c = new TrackGroup();
      second.prepare(c);
      assertTrue(events.isEmpty());
      // The second wrapper prepared first, yet the group's track groups follow wrapper order: a
      // and b from first, then c.
      first.prepare(a, b);
      assertEquals(List.of(group), events);
      assertSame(b, group.trackGroups.get(1));
      assertSame(c, group.trackGroups.get(2));
      handler.notifyUpdate(first);
      // notifyUpdate reaches the callback with the group itself, not the wrapper passed in.
      assertSame(group, events.get(1));
   }
}
