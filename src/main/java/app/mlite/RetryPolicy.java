package app.mlite;

/** When a failed API request is tried again. */
public final class RetryPolicy {
}
