/*
 * Mutable value used to build a StateSnapshot, starting at CollectorIds.DEFAULT.
 */
package app.mlite;

public final class StateBuilder {
    public Integer value = CollectorIds.DEFAULT;
}
