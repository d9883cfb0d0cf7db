package app.mlite;

/** Told what the mute dialog's user picked. */
public interface MuteDurationListener {
    /** A duration in ms, or -1 for "until turned back on". */
    void onMuteChosen(long durationMs);

    /** The dialog was closed without a pick. */
    void onCancelled();
}
