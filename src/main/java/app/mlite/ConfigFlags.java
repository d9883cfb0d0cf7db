package app.mlite;

/**
 * App feature switches, kept in the "config_flags" preferences. syncJobs (also named flag): the
 * sync engine fetches thread pictures itself, so the thread picture lite job is not needed; off by
 * default.
 */
public final class ConfigFlags {
    public static final Flag syncJobs = new Flag("sync_jobs", false);
    public static final Flag flag = syncJobs;

    private ConfigFlags() {
    }

    /** One switch with its default. */
    public static final class Flag {
        public final String key;
        public final boolean defaultValue;

        public Flag(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean isEnabled() {
            return SharedPrefsProvider.getStore("config_flags").getBoolean(key, defaultValue);
        }
    }
}
