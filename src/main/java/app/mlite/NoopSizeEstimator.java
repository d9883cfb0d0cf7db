/*
 * SizeEstimator subclass that adds nothing, so it behaves exactly as its base class.
 */
package app.mlite;

public final class NoopSizeEstimator extends SizeEstimator {}
