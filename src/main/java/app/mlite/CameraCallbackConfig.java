package app.mlite;

import android.os.Handler;

/** How the camera reports back: the handler that its callbacks run on. */
public final class CameraCallbackConfig {
    public final Handler callbackHandler;

    public CameraCallbackConfig(Handler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }
}
