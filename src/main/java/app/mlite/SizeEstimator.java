package app.mlite;

/**
 * Estimates the size of cached values.
 */
public abstract class SizeEstimator {
}
