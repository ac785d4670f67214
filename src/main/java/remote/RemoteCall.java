package remote;

public interface RemoteCall {
   // Sends the request to the service that client is connected to; the answer completes source
   void sendRequest(Object client, Object source);
}
