/*
 * Implements the observer interface and adds no members of its own.
 */
package app.mlite;

public final class NoOpDbCallback implements DbUpgradeObserver {
}
