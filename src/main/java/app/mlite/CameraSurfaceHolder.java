package app.mlite;

/** Holds the sink that the call camera's preview goes to. */
public final class CameraSurfaceHolder {
    public final CameraSurfaceSink surfaceSink = new CameraSurfaceSink();
}
