package mediautil;

import java.util.Arrays;

/**
 * A byte buffer read big-endian from position up to limit.
 */
public class ParsableBytes {
   public byte[] data;
   public int position;
   public int limit;

   public ParsableBytes(int size) {
      this.data = new byte[size];
      this.limit = size;
   }

   // Enlarges the buffer when needed, keeping its bytes, and makes the whole size readable
   public void reset(int size) {
      if (data.length < size) {
         data = Arrays.copyOf(data, size);
      }
      position = 0;
      limit = size;
   }

   public void setPosition(int position) {
      this.position = position;
   }

   public void setLimit(int limit) {
      this.limit = limit;
   }

   public int bytesLeft() {
      return limit - position;
   }

   public void skipBytes(int count) {
      position += count;
   }

   public int readUnsignedInt24() {
      return (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8 | data[position++] & 0xFF;
   }

   public int readInt() {
      return readUnsignedInt24() << 8 | data[position++] & 0xFF;
   }

   // Four bytes of seven bits each
   public int readSynchSafeInt() {
      int value = 0;
      for (int i = 0; i < 4; i++) {
         value = value << 7 | data[position++] & 0x7F;
      }
      return value;
   }
}
