/*
 * Builds a notifier whose cache maps every known notification type to a read-only view of the one
 * defaults set. The map is filled once in the constructor and wrapped as unmodifiable before it is
 * handed to NotificationCache.
 */
package app.mlite;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NotifierImpl extends NotifierBase {

  public final NotificationCache cache;

  public NotifierImpl(NotifierConfig notifierConfig, SecureLogSink logSink, NotifierClock notifierClock) {
    super(notifierConfig, logSink, notifierClock);

    Set notificationDefaults = NotificationDefaults.defaults;
    Map map = new HashMap<>();

    for (Object obj : NotificationTypes.types) {
      // Each type gets its own unmodifiable wrapper, but all of them view the same shared defaults
      // set, so any change to that set shows through every entry.
      map.put(obj, Collections.unmodifiableSet(notificationDefaults));
    }

    Map unmodifiedMap = Collections.unmodifiableMap(map);

    NotificationCache cache = new NotificationCache(unmodifiedMap);
    this.cache = cache;
  }
}
