/*
 * Holds one trigger, user_initiated, whose toString gives its logged string rather than the
 * constant name.
 */
package app.mlite;

/** What started a playback. */
public enum PlaybackTrigger {
    USER_INITIATED("user_initiated");

    public final String value;

    PlaybackTrigger(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
