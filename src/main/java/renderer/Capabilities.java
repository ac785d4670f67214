package renderer;

public final class Capabilities {
   /**
    * Packs the format, adaptive, tunneling and hardware acceleration support values, each in its own
    * bits, into one int of flags.
    */
   public static int create(int format, int adaptive, int tunneling, int hardwareAcceleration) {
      return format | adaptive | tunneling | hardwareAcceleration;
   }
}
