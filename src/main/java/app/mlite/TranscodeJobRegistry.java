/*
 * A lazily created singleton that maps string ids to Cancelable objects, with every method
 * synchronized.
 */
package app.mlite;

import java.util.Map;

public final class TranscodeJobRegistry {
   public static TranscodeJobRegistry instance;
   public final Map requests = new TimestampCache();

   public static synchronized TranscodeJobRegistry getInstance() {
      TranscodeJobRegistry registry;
      if (instance == null) {
         registry = new TranscodeJobRegistry();
         instance = registry;
      } else {
         registry = instance;
      }

      return registry;
   }

   public final synchronized void register(String id, Cancelable cancelable) {
      // Registering an id that is already present replaces its earlier Cancelable.
      this.requests.put(id, cancelable);
   }

   public final synchronized boolean isUnregistered(String id) {
      // True when no Cancelable was ever registered under the id.
      return !this.requests.containsKey(id);
   }
}
