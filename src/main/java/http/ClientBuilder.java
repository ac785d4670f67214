package http;

/**
 * Collects the client's settings.
 */
public class ClientBuilder {
   public long timeoutMillis = 10000;
}
