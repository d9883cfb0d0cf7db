package app.mlite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Drives the capture button: what it draws in each mode, and what its gestures do. A tap takes a
 * picture; a long press records a video until the finger is lifted, and while it records, an
 * upward drag zooms the camera from the zoom it had when the recording started.
 */
public final class CaptureButtonAgent {
    /** What the camera screen does when the button takes a picture or records. */
    public interface Actions {
        void onTakePicture();

        void onRecordingStarted();

        void onRecordingStopped();
    }

    public final CameraHolder cameraHolder;
    public final Actions actions;
    public final GestureDetector gestureDetector;
    public final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcBounds = new RectF();
    /** Set by the button once the agent is given to it. */
    public CaptureButtonCallback callback;
    public int mode = CaptureModes.MODE_PHOTO;
    public float baseRadius;
    public float strokeWidth;
    /** The base grows by this factor while recording. */
    public float scale = 1f;
    /** Share of the recording's length that has passed, from 0 to 1. */
    public float progress;
    /** Zoom of the camera when the recording started. */
    public float startZoom;

    public CaptureButtonAgent(Context context, CameraHolder cameraHolder, Actions actions) {
        this.cameraHolder = cameraHolder;
        this.actions = actions;
        float density = context.getResources().getDisplayMetrics().density;
        this.baseRadius = 32 * density;
        this.strokeWidth = 6 * density;
        this.basePaint.setColor(Color.WHITE);
        this.arcPaint.setColor(Color.RED);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeWidth(this.strokeWidth);
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                startRecording();
            }
        });
    }

    /** Draws the base circle, grown by the scale, in the middle of the button. */
    public static void drawBase(CaptureButtonAgent agent, Canvas canvas, int width, int height) {
        canvas.drawCircle(width / 2f, height / 2f, agent.baseRadius * agent.scale, agent.basePaint);
    }

    public void takePicture() {
        this.actions.onTakePicture();
    }

    void startRecording() {
        if (this.mode != CaptureModes.MODE_PHOTO) {
            return;
        }
        CameraSession session = CameraHolder.getSession(this.cameraHolder);
        this.startZoom = CameraSession.isOpen(session) ? session.camera.getZoom() : 0;
        this.mode = CaptureModes.MODE_VIDEO_RECORDING;
        this.scale = 1.5f;
        this.progress = 0f;
        invalidate();
        this.actions.onRecordingStarted();
    }

    public static void stopRecording(CaptureButtonAgent agent) {
        agent.mode = CaptureModes.MODE_PHOTO;
        agent.scale = 1f;
        agent.progress = 0f;
        agent.invalidate();
        agent.actions.onRecordingStopped();
    }

    private void invalidate() {
        if (this.callback != null) {
            this.callback.button.invalidate();
        }
    }
}
