/*
 * Answers experiment parameter lookups from two stored sessions, the signed-in user's and the
 * device's, and the user's value wins when both have one. The constructor only stores its
 * collaborators. The two session fields are set afterwards and read on each lookup, so a lookup
 * made before they are set falls back to the caller's default. Values are kept as strings and
 * parsed on each call into a boolean or a long. The store argument of the getters is not read.
 */
package app.mlite;

/**
 * The app's experiment (QE) store, built by ExperimentConfig. Logger tags its experiment lines
 * with this class's simple name.
 */
public final class LogTagSource {
    public final ExperimentIndex userIndex;
    public final ExperimentIndex deviceIndex;
    public final ThreadLogTag userTag;
    public final ThreadLogTag deviceTag;
    public final ParamValueCache userCache;
    public final ParamValueCache deviceCache;
    public final ExperimentRegistryImpl registry;
    public final ExperimentFormatter nameBuilder;
    public final ExperimentNamer hashFunction;
    public final ExperimentLogger errorHandler;
    public final boolean secondary;
    public final boolean enabled;
    public final ExperimentListener exposureListener;
    public final ExperimentTracker exposureTracker;
    /** Values of the device; set by ExperimentConfig. */
    public ExperimentSession deviceSession;
    /** Values of the signed-in user; null without one. */
    public ExperimentSession userSession;

    /**
     * The sessioned parts hold the user's values, the sessionless ones the device's.
     */
    public LogTagSource(ExperimentIndex sessionedIndex, ExperimentIndex sessionlessIndex,
            ThreadLogTag sessionedTag, ThreadLogTag sessionlessTag, ParamValueCache sessionedCache,
            ParamValueCache sessionlessCache, ExperimentRegistryImpl registry,
            ExperimentFormatter nameBuilder, ExperimentNamer hashFunction, ExperimentLogger errorHandler,
            Boolean secondary, Boolean enabled, ExperimentListener exposureListener,
            ExperimentTracker exposureTracker) {
        // Sessioned parts become the user fields and sessionless parts become the device fields.
        this.userIndex = sessionedIndex;
        this.deviceIndex = sessionlessIndex;
        this.userTag = sessionedTag;
        this.deviceTag = sessionlessTag;
        this.userCache = sessionedCache;
        this.deviceCache = sessionlessCache;
        this.registry = registry;
        this.nameBuilder = nameBuilder;
        this.hashFunction = hashFunction;
        this.errorHandler = errorHandler;
        // These unbox Boolean arguments, so a null secondary or enabled throws
        // NullPointerException here.
        this.secondary = secondary;
        this.enabled = enabled;
        this.exposureListener = exposureListener;
        this.exposureTracker = exposureTracker;
    }

    /** The stored value of the parameter: the user's first, then the device's; null if none. */
    private String value(long param) {
        // When disabled, every getter returns the default its caller passed.
        if (!enabled) {
            return null;
        }
        // The null check and the call use this one local reference.
        ExperimentSession user = userSession;
        String value = user != null ? user.value(param) : null;
        // The device is asked only when the user has no value. For example, if the user lacks
        // param 7 and the device stores "true", the result is "true".
        if (value == null && deviceSession != null) {
            value = deviceSession.value(param);
        }
        return value;
    }

    public boolean getBoolean(int store, short param, boolean defaultValue) {
        String value = value(param);
        // Boolean.parseBoolean is true only for "true" in any case. Any other stored text, such as
        // "1", reads as false, not as the default.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public boolean getBool(int store, short param, boolean defaultValue) {
        return getBoolean(store, param, defaultValue);
    }

    public long getLong(int store, long param, long defaultValue) {
        String value = value(param);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                // A stored value that is not a decimal long, such as "abc", is logged and the
                // default is returned.
                Logger.warn("LogTagSource", "Bad long value for " + param);
            }
        }
        return defaultValue;
    }

    public int getInt(long param, int defaultValue) {
        // The narrowing cast keeps only the low 32 bits, so a stored 4294967297 yields 1.
        return (int) getLong(1, param, defaultValue);
    }
}
