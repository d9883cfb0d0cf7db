/*
 * Turns each camera preview frame into a rotated processed frame and hands its pixels to the
 * proxy's frame handler as a video frame. When the frame size changes, it posts a new display
 * aspect ratio to the preview view. Nothing happens unless the client is connected and both the
 * preview state and the frame are present.
 */
package app.mlite;

import android.view.SurfaceView;

import com.facebook.rsys.litecamera.LiteCameraProxy;
import com.facebook.rsys.litecamera.LiteCameraProxy$PreviewFrameListenerImpl$1;
import com.facebook.rsys.rtc.RSVideoFrame;

import org.webrtc.NV21Buffer;
import org.webrtc.VideoFrame;

public final class PreviewFrameAdapter implements PreviewFrameListener {
    public final LiteCamera camera;

    public PreviewFrameAdapter(LiteCamera liteCamera) {
        this.camera = liteCamera;
    }

    @Override // X.PreviewFrameListener
    public final void onPreviewFrame(PreviewFrame previewFrame) {
        LiteCamera liteCamera = this.camera;
        PreviewState previewState = liteCamera.previewState;
        CameraConnection cameraConnection = liteCamera.client;
        if (cameraConnection != null && cameraConnection.isConnected()) {
            int sensorOrientation = cameraConnection.getSensorOrientation();
            if (previewState != null) {
                // The sensor rotation is mapped to a display rotation, then shifted a quarter turn
                // per rotationIndex step, one way when facing is 1 and the other way otherwise; -1
                // means no shift.
                int displayedRotation = cameraConnection.mapRotation(sensorOrientation);
                int rotationIndex = liteCamera.rotationIndex;
                if (rotationIndex != -1) {
                    // Example: mapped 90, rotationIndex 1, facing 1 gives (90+360+90)%360 = 180;
                    // with facing 0 it gives (90+360-90)%360 = 0.
                    displayedRotation = (displayedRotation + 360 + ((liteCamera.facing == 1 ? 90 : -90) * rotationIndex)) % 360;
                }
                // Stays null when the frame has no planes array; a null plane leaves a null slot
                // at the same index.
                BufferFrameData[] bufferFrameDataArr = null;
                if (previewFrame != null) {
                    FramePlane[] framePlaneArr = previewFrame.planes;
                    if (framePlaneArr != null) {
                        int length = framePlaneArr.length;
                        bufferFrameDataArr = new BufferFrameData[length];
                        for (int i = 0; i < length; i++) {
                            FramePlane framePlane = framePlaneArr[i];
                            if (framePlane != null) {
                                bufferFrameDataArr[i] = new BufferFrameData(framePlane.buffer);
                            }
                        }
                    }
                    ProcessedFrame processedFrame = new ProcessedFrame(previewFrame.bytes, bufferFrameDataArr, previewFrame.transform, previewFrame.dimensions, previewFrame.timestamp, previewFrame.width, previewFrame.height, displayedRotation);
                    int i3 = processedFrame.width;
                    int i4 = processedFrame.height;
                    if (previewState.lastWidth != i3 || previewState.lastHeight != i4) {
                        // Aspect ratio of the frame as it is displayed, swapping sides for portrait rotations
                        double d;
                        double d2;
                        int i5 = processedFrame.rotation;
                        if (i5 != 270 && i5 != 90) {
                            d = (double) i3;
                            d2 = (double) i4;
                        } else {
                            d = (double) i4;
                            d2 = (double) i3;
                        }
                        // Example: a 640x480 frame at rotation 90 gives 480/640 = 0.75, and at
                        // rotation 0 it gives 640/480 ≈ 1.33.
                        double d3 = d / d2;
                        SurfaceView surfaceView = previewState.proxy.previewView;
                        if (surfaceView != null) {
                            // The ratio is applied by a task posted to the SurfaceView, so it runs
                            // on that view's thread rather than this one.
                            surfaceView.post(new LiteCameraProxy$PreviewFrameListenerImpl$1(previewState, d3));
                        }
                        // Recorded whether or not a SurfaceView exists, so the ratio is posted
                        // again only on the next size change.
                        previewState.lastWidth = i3;
                        previewState.lastHeight = i4;
                    }
                    LiteCameraProxy liteCameraProxy = previewState.proxy;
                    if (liteCameraProxy.frameHandler != null) {
                        // The frame's byte data is read as NV21 at the processed width and height.
                        NV21Buffer nV21Buffer = new NV21Buffer(processedFrame.data, i3, i4, null);
                        VideoFrame videoFrame = new VideoFrame(nV21Buffer, processedFrame.rotation, processedFrame.timestamp);
                        liteCameraProxy.frameHandler.handleFrame(new RSVideoFrame(videoFrame), 0.0f);
                        // Released right after the handler returns, so a handler that needs the
                        // frame later has to retain it itself.
                        videoFrame.release();
                    }
                }
            }
        }
    }
}
