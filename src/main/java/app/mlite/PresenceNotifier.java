package app.mlite;

/** Tells the other person of a one-to-one conversation whether the user is typing. */
public interface PresenceNotifier {
    void setEnabled(boolean typing);
}
