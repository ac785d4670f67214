package client;

import http.ClientBuilder;

import java.util.function.Consumer;

/**
 * The payload of buildRequest: config is the caller's setup of the client.
 */
public class ClientProvider {
   public final Consumer<ClientBuilder> config;

   public ClientProvider(Consumer<ClientBuilder> config) {
      this.config = config;
   }
}
