package app.mlite;

/**
 * The plugin of mlite.threadparticipants.participantsintentaction.ParticipantsScreenLauncherSpec
 * as ExperienceRegistry builds it: the implementation id and the arguments that the registry
 * passes.
 */
public final class LauncherSpec {
    public final String id;

    public LauncherSpec(String id) {
        this.id = id;
    }
}
