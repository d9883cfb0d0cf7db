/*
 * Immutable pair of an enabled flag and an integer id.
 */
package app.mlite;

public final class ToggleState {
    public final boolean enabled;
    public final int id;

    public ToggleState(boolean enabled, int id) {
        this.enabled = enabled;
        this.id = id;
    }
}
