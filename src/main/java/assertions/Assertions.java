/*
 * Argument checks that throw IllegalArgumentException when a condition or a dimension fails.
 */
package assertions;

public final class Assertions {
   public static void checkArgument(boolean expression) {
      if (!expression) {
         throw new IllegalArgumentException();
      }
   }

   // A dimension is -1 (not known) or more
   public static void checkDimension(float value, String name) {
      // Written as !(value >= -1F) so that NaN, which fails every comparison, is rejected too.
      if (!(value >= -1F)) {
         throw new IllegalArgumentException(name + " is " + value);
      }
   }
}
