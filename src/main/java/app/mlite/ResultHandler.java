package app.mlite;

/** Gets the photo that a capture took. */
public interface ResultHandler {
    void onResult(CaptureResult result);
}
