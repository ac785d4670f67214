package http;

import java.net.URI;
import java.net.URISyntaxException;

public class UrlBuilder {
   URI uri;

   /**
    * Resolves url against base; with a null base it must be an absolute http or https URL. An
    * unparsable one throws IllegalArgumentException.
    */
   public UrlBuilder parse(WebUrl base, String url) {
      try {
         uri = base == null ? new URI(url) : new URI(base.toString()).resolve(url);
      } catch (URISyntaxException e) {
         throw new IllegalArgumentException(e);
      }
      String scheme = uri.getScheme();
      if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme) || uri.getHost() == null) {
         throw new IllegalArgumentException("Expected an http or https URL with a host: " + url);
      }
      return this;
   }

   public WebUrl build() {
      return new WebUrl(uri);
   }
}
