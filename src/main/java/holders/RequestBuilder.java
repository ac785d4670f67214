package holders;

import fragment.BaseFragment;

import http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import request.HttpRequest;

import websocket.SocketListener;

/**
 * Holds the parts of a WebSocket request; as a FragmentManager's store, its fragments by who.
 */
public class RequestBuilder {
   public HttpClient client;
   public HttpRequest request;
   public SocketListener listener;
   final Map<String, BaseFragment> fragments = new HashMap<>();

   public void addFragment(BaseFragment fragment) {
      fragments.put(fragment.who, fragment);
   }

   public BaseFragment findFragment(String who) {
      return fragments.get(who);
   }
}
