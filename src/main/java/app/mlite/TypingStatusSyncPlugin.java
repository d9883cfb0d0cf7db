package app.mlite;

/**
 * The plugin of mlite.typingstatus.typingmanager.TypingStatusSyncInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class TypingStatusSyncPlugin extends TypingSyncInterface {
    public final String id;
    public final ComposerCallbacks composerCallbacks;

    public TypingStatusSyncPlugin(String id, ComposerCallbacks composerCallbacks) {
        this.id = id;
        this.composerCallbacks = composerCallbacks;
    }
}
