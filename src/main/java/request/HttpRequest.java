/*
 * An HTTP request whose URL, method, headers, body and raw tag map are stored exactly as passed,
 * with no checks.
 */
package request;

import http.HeaderList;
import http.WebUrl;

import java.util.Map;

public class HttpRequest {
   public final WebUrl url;
   public final String method;
   public final HeaderList headers;
   public final Object body;
   public final Map tags;

   public HttpRequest(WebUrl url, String method, HeaderList headers, Object body, Map tags) {
      this.url = url;
      this.method = method;
      this.headers = headers;
      this.body = body;
      this.tags = tags;
   }
}
