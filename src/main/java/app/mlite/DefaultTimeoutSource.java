package app.mlite;

/**
 * A send that has not finished within a day counts as timed out.
 */
public final class DefaultTimeoutSource implements TimeoutSource {
    public static final long TIMEOUT_MILLIS = 24L * 60 * 60 * 1000;

    @Override
    public long getTimeoutMillis() {
        return TIMEOUT_MILLIS;
    }
}
