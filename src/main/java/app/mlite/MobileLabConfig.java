package app.mlite;

/**
 * Settings of a device in a test lab (such as "mobilelab.httpDomainSuffix", "mobilelab.proxyHost"
 * and "mobilelab.proxyPort"), given as system properties; null when a setting is not given.
 */
public final class MobileLabConfig {
    private MobileLabConfig() {
    }

    public static String getString(String key) {
        return System.getProperty(key);
    }
}
