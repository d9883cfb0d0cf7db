package app.mlite;

/**
 * The composer's input side: its typing presence, turned off once a message is sent
 * ({@code sendControl.setEnabled(false)}).
 */
public final class ComposerController {
    public final PresenceNotifier sendControl;

    public ComposerController(PresenceNotifier presenceNotifier) {
        this.sendControl = presenceNotifier;
    }
}
