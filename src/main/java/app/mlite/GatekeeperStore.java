package app.mlite;

import java.util.Map;
import java.util.TreeMap;

/**
 * The gatekeeper values stored by the gatekeeper fetch ("gatekeepers" store). {@link #version} is
 * the version that the listeners were last told about.
 */
public final class GatekeeperStore implements Event {
    public static final GatekeeperStore instance = new GatekeeperStore();

    public final ConfigStore store = SharedPrefsProvider.open("gatekeepers");
    public String version;

    /** The version of the stored values: the same values always give the same version. */
    public static String getCurrentVersion(GatekeeperStore gatekeeperStore) {
        Map<String, ?> values = new TreeMap<>(gatekeeperStore.store.prefs.getAll());
        values.remove("fetch_needed");
        return values.isEmpty() ? null : Integer.toHexString(values.toString().hashCode());
    }

    /** Records the current version and tells the listener. */
    public synchronized void notifyListener(GatekeeperListener listener) {
        this.version = getCurrentVersion(this);
        listener.onGatekeepersChanged(this);
    }
}
