package app.mlite;

import com.facebook.rsys.litecamera.LiteCameraProxy;

/** The call's camera preview that frames are sent to, and the frame size it last showed. */
public final class PreviewState {
    public final LiteCameraProxy proxy;
    public int lastWidth;
    public int lastHeight;

    public PreviewState(LiteCameraProxy proxy) {
        this.proxy = proxy;
    }
}
