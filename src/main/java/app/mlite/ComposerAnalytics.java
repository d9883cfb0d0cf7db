package app.mlite;

/** The composer analytics plugin: told of each composer action (send, like, back, ...). */
public interface ComposerAnalytics {
    void onComposerAction(String action);
}
