/*
 * Keeps one lazily created shared instance holding two maps that chain an id to a MediaSendKey and
 * that key to its media. removeEntry drops both links for one id, finding the second through the
 * first.
 */
package app.mlite;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ExpiringMediaMap {
   public static final long EXPIRY_MILLIS;
   public static ExpiringMediaMap instance;
   public final Map idToKey = new TimestampCache();
   public final Map keyToMedia = new TimestampCache();

   static {
      // 24 hours, which is 86,400,000 ms.
      EXPIRY_MILLIS = TimeUnit.HOURS.toMillis(24L);
   }

   public static synchronized ExpiringMediaMap getInstance() {
      ExpiringMediaMap map;
      if (instance == null) {
         map = new ExpiringMediaMap();
         instance = map;
      } else {
         map = instance;
      }

      return map;
   }

   public final synchronized void removeEntry(String id) {
      MediaSendKey key = (MediaSendKey)this.idToKey.remove(id);
      if (key != null) {
         this.keyToMedia.remove(key);
      }

   }
}
