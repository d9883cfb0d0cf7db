package app.mlite;

/** Typing presence for conversations that do not show it (groups): it tells no one. */
public final class NoopPresenceNotifier implements PresenceNotifier {
    @Override
    public void setEnabled(boolean typing) {
    }
}
