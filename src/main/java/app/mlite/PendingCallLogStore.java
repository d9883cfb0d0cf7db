package app.mlite;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The call logs that were saved while a call ran and not yet sent: the keys are listed under
 * "pending_call_logs", each call's fields in its own store "rtc_" + key.
 */
public final class PendingCallLogStore {
    public final SharedPrefsProvider store;

    public PendingCallLogStore(SharedPrefsProvider store) {
        this.store = store;
    }

    public static Set<String> getKeys(PendingCallLogStore pending) {
        Set<String> keys = pending.store.getValue("pending_call_logs").prefs
                .getStringSet("pending_call_logs", Collections.emptySet());
        return new HashSet<>(keys);
    }
}
