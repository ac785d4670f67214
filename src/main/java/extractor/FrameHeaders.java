package extractor;

/**
 * MPEG audio frame headers.
 */
public final class FrameHeaders {
   static final int[] SAMPLE_RATES = {44100, 48000, 32000};
   // Bitrates in kbit/s by bitrate index 1-14
   static final int[] V1_L1 = {32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448};
   static final int[] V1_L2 = {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384};
   static final int[] V1_L3 = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
   static final int[] V2_L1 = {32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256};
   static final int[] V2_L23 = {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

   /**
    * The size in bytes of the frame that the header starts, or -1 when the header isn't valid.
    * Version 3 is MPEG 1, 2 is MPEG 2 and 0 is MPEG 2.5; layer 3 is layer I and 1 is layer III.
    */
   public static int frameSize(int header) {
      int version = header >>> 19 & 3;
      int layer = header >>> 17 & 3;
      int bitrateIndex = header >>> 12 & 15;
      int sampleRateIndex = header >>> 10 & 3;
      if ((header & 0xFFE00000) != 0xFFE00000 || version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || sampleRateIndex == 3) {
         return -1;
      }

      int sampleRate = SAMPLE_RATES[sampleRateIndex] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
      int padding = header >>> 9 & 1;
      boolean mpeg1 = version == 3;
      if (layer == 3) {
         int bitrate = (mpeg1 ? V1_L1 : V2_L1)[bitrateIndex - 1] * 1000;
         return (12 * bitrate / sampleRate + padding) * 4;
      }
      int bitrate = (mpeg1 ? layer == 2 ? V1_L2 : V1_L3 : V2_L23)[bitrateIndex - 1] * 1000;
      return (!mpeg1 && layer == 1 ? 72 : 144) * bitrate / sampleRate + padding;
   }
}
