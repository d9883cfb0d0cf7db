package app.mlite;

/** Starts a download that a tap on a message asks for. */
public interface ActionRunner {
    void startDownload();
}
