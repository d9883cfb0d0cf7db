/*
 * Lists the playback events that are logged, each paired with the lowercase string that goes into
 * the log.
 */
package app.mlite;

/** Video playback events that are logged. */
public enum PlaybackEvent {
    REQUESTED_PLAYING("requested_playing"),
    STARTED_PLAYING("started_playing"),
    UNPAUSED("unpaused"),
    PAUSED("paused"),
    FINISHED_PLAYING("finished_playing"),
    FAILED_PLAYING("failed_playing");

    public final String value;

    PlaybackEvent(String value) {
        this.value = value;
    }

    /**
     * Gives the logged string instead of the constant name, so PAUSED prints as "paused".
     */
    @Override
    public String toString() {
        return this.value;
    }
}
