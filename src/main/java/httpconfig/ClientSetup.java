package httpconfig;

import http.ClientBuilder;

import java.util.function.Consumer;

public final class ClientSetup {
   // Applies the caller's setup to the builder
   public static void configure(Consumer<ClientBuilder> config, ClientBuilder builder) {
      config.accept(builder);
   }
}
