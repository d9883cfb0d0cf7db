package app.mlite;

/** Told when the activity's composer callbacks start or stop their loads. */
public interface ComposerListener {
    void onComposerEvent(String event);
}
