package app.mlite;

import java.util.ArrayList;
import java.util.List;

/** The updaters that a transaction's writes use, each once (compared with equals). */
public final class RegistrySet {
    private final List<SqlUpdaterBase> registries = new ArrayList<>();

    /** Adds the updater unless an equal one is there; whether it was added. */
    public synchronized boolean addIfNew(SqlUpdaterBase registry) {
        if (registries.contains(registry)) {
            return false;
        }
        return registries.add(registry);
    }
}
