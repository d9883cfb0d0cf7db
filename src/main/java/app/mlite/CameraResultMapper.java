/*
 * Maps capture requests for a CameraStateHolder source by releasing each request and producing no
 * mapped result.
 */
package app.mlite;

public final class CameraResultMapper implements ResultMapper {
    public final CameraStateHolder source;

    public CameraResultMapper(CameraStateHolder cameraStateHolder) {
        this.source = cameraStateHolder;
    }

    @Override // X.ResultMapper
    public final MappedResult mapResult(CaptureRequest captureRequest) {
        captureRequest.release();
        return null;
    }
}
