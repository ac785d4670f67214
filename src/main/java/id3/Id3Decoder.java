package id3;

import media.TagMetadata;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import predicates.FramePredicate;

/**
 * Decodes the frames of an ID3v2.3 or v2.4 tag that the predicate keeps.
 */
public class Id3Decoder {
   static final Charset[] ENCODINGS = {StandardCharsets.ISO_8859_1, StandardCharsets.UTF_16, StandardCharsets.UTF_16BE, StandardCharsets.UTF_8};
   final FramePredicate predicate;

   public Id3Decoder(FramePredicate predicate) {
      this.predicate = predicate;
   }

   // tag holds the 10-byte header and then size - 10 bytes of frames
   public TagMetadata decode(int size, byte[] tag) {
      TagMetadata metadata = new TagMetadata();
      int version = tag[3];
      int position = 10;
      // Each frame has a 4-byte id, a 4-byte size (synchsafe in v2.4) and 2 bytes of flags
      while (position + 10 <= size && tag[position] != 0) {
         String id = new String(tag, position, 4, StandardCharsets.ISO_8859_1);
         int frameSize = 0;
         for (int i = 4; i < 8; i++) {
            frameSize = version == 4 ? frameSize << 7 | tag[position + i] & 0x7F : frameSize << 8 | tag[position + i] & 0xFF;
         }
         int start = position + 10;
         position = start + frameSize;
         if (position > size || !predicate.evaluate(id)) {
            continue;
         }
         if (id.charAt(0) == 'T' && frameSize > 0 && tag[start] >= 0 && tag[start] < 4) {
            String text = new String(tag, start + 1, frameSize - 1, ENCODINGS[tag[start]]);
            metadata.frames.put(id, text.replaceAll("\u0000+$", ""));
         } else {
            metadata.frames.put(id, Arrays.copyOfRange(tag, start, position));
         }
      }
      return metadata;
   }
}
