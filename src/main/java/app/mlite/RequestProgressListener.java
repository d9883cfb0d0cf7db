package app.mlite;

/** Told how one tracked request goes: start, progress, and how it ended. */
public interface RequestProgressListener {
    void onProgress(float progress);

    void onStart();

    void onCancel();

    void onSuccess(RequestResult result);

    void onFailure(RequestError error);
}
