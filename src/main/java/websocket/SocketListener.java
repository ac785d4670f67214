package websocket;

/**
 * What the caller hands in to be told the socket's events.
 */
public interface SocketListener {
}
