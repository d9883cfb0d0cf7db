package app.mlite;

/**
 * What the app knows about each push provider, kept in preferences under "<provider>.<field>":
 * whether it is tracked, enabled, paused, its last token and its last failure.
 */
public final class ProviderStateStore {
    public final ConfigStore config;

    public ProviderStateStore(ConfigStore config) {
        this.config = config;
    }

    public boolean hasProvider(String provider) {
        return config.getBoolean(StringUtils.suffixKey(provider, ".tracked"), false);
    }

    /** Starts tracking the provider afresh: no token, no attempts, no failure. */
    public void resetProvider(String provider) {
        config.edit()
                .putBoolean(StringUtils.suffixKey(provider, ".tracked"), true)
                .remove(StringUtils.suffixKey(provider, ".token"))
                .remove(StringUtils.suffixKey(provider, ".regis_tried_count"))
                .remove(StringUtils.suffixKey(provider, ".last_error"))
                .remove(StringUtils.suffixKey(provider, ".last_error_permanent"))
                .commit();
    }

    public void removeProvider(String provider) {
        config.edit().putBoolean(StringUtils.suffixKey(provider, ".tracked"), false).commit();
    }

    public void recordFailure(String provider, String message, boolean permanent) {
        config.edit()
                .putString(StringUtils.suffixKey(provider, ".last_error"), message)
                .putBoolean(StringUtils.suffixKey(provider, ".last_error_permanent"), permanent)
                .commit();
    }

    /** Stores the token that the servers now have, and clears the attempt count. */
    public void recordToken(String provider, String token) {
        config.edit()
                .putString(StringUtils.suffixKey(provider, ".token"), token)
                .remove(StringUtils.suffixKey(provider, ".regis_tried_count"))
                .remove(StringUtils.suffixKey(provider, ".last_error"))
                .remove(StringUtils.suffixKey(provider, ".last_error_permanent"))
                .commit();
    }
}
