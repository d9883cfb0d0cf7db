package app.mlite;

/** Makes a result of a finished capture request; the mapper owns the request and releases it. */
public interface ResultMapper {
    MappedResult mapResult(CaptureRequest captureRequest);
}
