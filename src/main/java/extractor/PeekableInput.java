package extractor;

import java.io.EOFException;

/**
 * Peeks the bytes that its caller gives, from the peek position on. Running past their end throws
 * EOFException.
 */
public class PeekableInput {
   public final byte[] bytes;
   public int peekPosition;

   public PeekableInput(byte[] bytes) {
      this.bytes = bytes;
   }

   public void peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
      skip(length, allowEndOfInput);
      System.arraycopy(bytes, peekPosition - length, target, offset, length);
   }

   // Moves the peek position on
   public void skip(int length, boolean allowEndOfInput) throws EOFException {
      if (peekPosition + length > bytes.length) {
         throw new EOFException();
      }
      peekPosition += length;
   }
}
