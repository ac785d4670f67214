/*
 * Checks the WebSocket request that the handler builds through a ClientProvider whose configurer
 * sets a 5000 ms timeout. ws and wss become http and https with an explicit port. The request is a
 * GET with no headers, body or tags, and it carries the given listener.
 */
package app.plugin;

import static org.junit.Assert.*;

import client.*;
import holders.*;
import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;
import websocket.*;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
   final MultiHandler handler = new MultiHandler(0, new ClientProvider(builder -> builder.timeoutMillis = 5000));

   @Test
   public void buildsTheWebSocketRequest() {
      SocketListener listener = new SocketListener() { };
      RequestBuilder builder = handler.buildRequest("wss://example.com:8443/chat?room=1", listener);
      // wss becomes https and keeps port 8443, the path and the query.
      assertEquals("https://example.com:8443/chat?room=1", builder.request.url.toString());
      assertEquals("GET", builder.request.method);
      assertEquals(0, builder.request.headers.namesAndValues.length);
      assertNull(builder.request.body);
      assertTrue(builder.request.tags.isEmpty());
      assertEquals(5000, builder.client.timeoutMillis);
      assertSame(listener, builder.listener);
   }

   @Test
   public void schemesInAnyCaseAndBadUrls() {
      // The scheme is matched in any case. With no port given, ws gets port 80 and a root path.
      assertEquals("http://example.com:80/", handler.buildRequest("WS://example.com", null).request.url.toString());
      assertThrows(NullPointerException.class, () -> handler.buildRequest(null, null));
      // A null URL gives NullPointerException, while a space in the host gives
      // IllegalArgumentException.
      assertThrows(IllegalArgumentException.class, () -> handler.buildRequest("ws://exa mple.com", null));
   }
}
