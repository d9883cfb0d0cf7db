package app.mlite;

/**
 * Settings that a client reads when it runs: for API requests, the host domain suffix override;
 * for the analytics client, its named preference stores and the provider that it starts with.
 */
public final class ConfigProvider {
    public final DomainSuffixPreferences domainSuffixPreferences;
    public final StartupListenerProvider startupListenerProvider;
    public final ConfigSource configSource;

    public ConfigProvider(DomainSuffixPreferences domainSuffixPreferences) {
        this.domainSuffixPreferences = domainSuffixPreferences;
        this.startupListenerProvider = null;
        this.configSource = null;
    }

    public ConfigProvider(StartupListenerProvider startupListenerProvider, ConfigSource configSource) {
        this.domainSuffixPreferences = null;
        this.startupListenerProvider = startupListenerProvider;
        this.configSource = configSource;
    }
}
