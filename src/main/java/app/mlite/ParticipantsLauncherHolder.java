package app.mlite;

/** Holds the participants screen launcher spec. */
public final class ParticipantsLauncherHolder {
    public final ParticipantsScreenLauncherSpec launcher;

    /**
     * Stores the spec unchanged; the caller reads its state field directly.
     */
    public ParticipantsLauncherHolder(ParticipantsScreenLauncherSpec launcherSpec) {
        this.launcher = launcherSpec;
    }
}
