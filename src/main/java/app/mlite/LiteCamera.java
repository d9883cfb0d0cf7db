package app.mlite;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.concurrent.CountDownLatch;

/**
 * The device camera as the app's camera pieces share it: a camera session that tells its state
 * and capture listeners of its events through the camera tasks. Facing is 1 front, 0 back; the
 * preview is rotated by rotationIndex quarter turns (-1 when not set).
 */
public class LiteCamera extends CameraSession {
    public int rotationIndex = -1;
    /** Runs the camera's follow-up work, such as restarting the preview after a failed recording. */
    public final CameraTaskScheduler handler = new CameraTaskScheduler();
    /** elapsedRealtime of the latest recording result; 0 before any. */
    public long lastResultTime;
    /** The callback of the camera call in progress; null when none is. */
    public ResultCallback pendingCallback;

    /** The call's preview that frames are sent to; null while no call shows the camera. */
    public PreviewState previewState;
    /** Held while a photo is being taken. */
    public final CaptureStateLock stateLock = new CaptureStateLock();

    public LiteCamera() {
        this.owner = new CameraOwner(this);
    }

    /**
     * Takes a photo into the file unless another one is still being taken; the listener is told
     * through CameraCallbackWrapper, which frees the camera for the next photo when this one ends.
     */
    public void capture(File file, CaptureListener listener) {
        if (!this.stateLock.tryLock()) {
            listener.onError(new CameraException("A photo is still being taken"));
            return;
        }
        CaptureListener wrapper = new CameraCallbackWrapper(this, listener);
        wrapper.onStart();
        takePicture(file, written -> {
            if (written == null) {
                wrapper.onError(new CameraException("No photo was taken"));
                return;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(written.getPath(), bounds);
            wrapper.onCaptured(new CaptureResult(written.getPath(), bounds.outWidth, bounds.outHeight));
        });
    }

    @Override
    protected void onOpened(OpenedCameraInfo info) {
        this.client.addOwner(this.owner);
        new CameraStartTask(this).onResult(info);
    }

    @Override
    protected void onClosed() {
        new CameraFocusTask(this).onResult(null);
        // A photo that was still being taken will not arrive.
        this.stateLock.resetState();
    }

    @Override
    protected void onRecordingStarted(RecordingResult2 result) {
        new CameraZoomTask(this).onResult(result);
    }

    @Override
    protected void onRecordingEnded(RecordingResult2 result) {
        CameraLatchTask task = new CameraLatchTask(this, new CountDownLatch(1));
        if (result == null) {
            task.onError(new CameraException("Nothing was recorded"));
        } else {
            task.onResult(result);
        }
    }
}
