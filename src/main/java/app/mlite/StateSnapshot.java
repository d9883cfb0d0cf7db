/*
 * Immutable copy of a StateBuilder's value, taken at construction time.
 */
package app.mlite;

public final class StateSnapshot {
    public final Integer value;

    public StateSnapshot(StateBuilder stateBuilder) {
        this.value = stateBuilder.value;
    }
}
