// Stand-in for outside code (rsys): the engine's camera for calls. There is no camera device here; it only keeps the preview view, its size and the surface holder the app gives it.
package com.facebook.rsys.litecamera;

import android.view.SurfaceView;

import com.facebook.rsys.camera.gen.CameraProxy;
import com.facebook.rsys.rtc.RSVideoFrame;

import java.util.concurrent.atomic.AtomicReference;

public final class LiteCameraProxy extends CameraProxy {
    /** The view that shows the local preview. */
    public SurfaceView previewView;
    /** The preview view's size once it is laid out (an app.mlite.SurfaceSize). */
    public Object previewSize;
    /** The holder of the preview surface. */
    public final AtomicReference<Object> surfaceHolder = new AtomicReference<>();
    /** Takes the local camera frames while the call sends video; null while it does not. */
    public FrameHandler frameHandler;

    /** The engine's sink of local camera frames. */
    public interface FrameHandler {
        void handleFrame(RSVideoFrame frame, float scale);
    }
}
