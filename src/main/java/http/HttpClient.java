/*
 * An HTTP client that keeps the timeout its builder held at construction.
 */
package http;

public class HttpClient {
   public final long timeoutMillis;

   public HttpClient(ClientBuilder builder) {
      this.timeoutMillis = builder.timeoutMillis;
   }
}
