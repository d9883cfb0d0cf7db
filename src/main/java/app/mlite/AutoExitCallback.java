package app.mlite;

/** Told when the story viewer has shown its last story and should close by itself. */
public interface AutoExitCallback {
    void onAutoExit();
}
