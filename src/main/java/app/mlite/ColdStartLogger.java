/*
 * Wraps one analytics event for the cold start marker and adds key-value pairs to it only when the
 * event reported itself enabled at construction.
 */
package app.mlite;

public final class ColdStartLogger {
    public AnalyticsEvent logger;
    public boolean enabled;

    public ColdStartLogger() {
        this.logger = AnalyticsFactory.createEvent(ColdStartConfig.coldStartKey);
        // Checked only once, here. Every put method then does nothing while disabled, and
        // logString also skips null values.
        this.enabled = this.logger.isEnabled();
    }

    public final void logInt(String key, int value) {
        if (this.enabled) {
            this.logger.put(key, value);
        }
    }

    public final void logLong(String key, long value) {
        if (this.enabled) {
            this.logger.put(key, value);
        }
    }

    public final void logString(String key, String value) {
        if (this.enabled && value != null) {
            this.logger.putString(key, value);
        }
    }

    public final void logBoolean(String key, boolean value) {
        if (this.enabled) {
            this.logger.putBoolean(key, value);
        }
    }
}
