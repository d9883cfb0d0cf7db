/*
 * Holds a config id and named boolean system parameters, read with a default for any name absent
 * from the map.
 */
package app.mlite;

import java.util.HashMap;

/**
 * A Profilo config: its id and its system parameters.
 */
public final class ProfiloConfig {
    public final long id;
    public final HashMap<String, Boolean> systemBoolParams = new HashMap<>();

    public ProfiloConfig(long id) {
        this.id = id;
    }

    public long getID() {
        return id;
    }

    public boolean optSystemConfigParamBool(String name, boolean defaultValue) {
        // A key mapped to null also yields the default.
        Boolean value = systemBoolParams.get(name);
        return value != null ? value : defaultValue;
    }
}
