/*
 * Joins two path strings without adding a separator between them.
 */
package picker;

public final class PathUtil {
   public static String concat(String first, String second) {
      return first + second;
   }
}
