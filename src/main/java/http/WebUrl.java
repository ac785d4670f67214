package http;

import java.net.URI;
import java.util.Locale;

/**
 * An http or https URL; the port is the scheme's default when the URL gives none.
 */
public class WebUrl {
   public final String scheme;
   public final String host;
   public final int port;
   public final String path;
   public final String query;

   WebUrl(URI uri) {
      scheme = uri.getScheme().toLowerCase(Locale.ROOT);
      host = uri.getHost();
      port = uri.getPort() != -1 ? uri.getPort() : scheme.equals("https") ? 443 : 80;
      path = uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
      query = uri.getRawQuery();
   }

   @Override
   public String toString() {
      return scheme + "://" + host + ":" + port + path + (query == null ? "" : "?" + query);
   }
}
