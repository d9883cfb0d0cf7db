package app.mlite;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Flags that describe the current app session (e.g. "suspicious" when an intent looked forged).
 */
public final class SessionFlags {
    public final Set<String> flags = new LinkedHashSet<>();

    public synchronized void addFlag(String flag) {
        flags.add(flag);
    }

    public synchronized boolean hasFlag(String flag) {
        return flags.contains(flag);
    }
}
