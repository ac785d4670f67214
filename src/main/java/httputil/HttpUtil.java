package httputil;

public final class HttpUtil {
   public static final byte[] emptyBytes = new byte[0];
}
