/*
 * An empty final class with no members and no behavior.
 */
package app.mlite;

public final class NoOpHolder {
}
