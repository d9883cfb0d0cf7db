package app.mlite;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralteria.mlite.R;
import com.ralteria.mlite.camera.capturebutton.CaptureButton;
import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.io.File;

/**
 * Runs the camera screen: puts the preview surface into the screen's camera container, asks for
 * the camera permission, and opens the camera while the screen is shown. The capture button takes
 * a picture on a tap and records a video while held; what it captures is handed on to the media
 * editor, which sends it into the conversation.
 */
public final class CameraController implements CaptureButtonAgent.Actions {
    public static final Permission CAMERA_PERMISSION;

    static {
        ShareOptionsBuilder builder = new ShareOptionsBuilder();
        builder.permissions = new String[]{Manifest.permission.CAMERA};
        builder.titleResId = R.string.media_camera_permission_title;
        builder.messageResId = R.string.media_camera_permission_message;
        builder.showRationale = true;
        CAMERA_PERMISSION = builder.build();
    }

    public final Context context;
    public final ActionDispatcher dispatcher;
    public final ThreadKey threadKey;
    public final int entryPoint;
    public final LiteCamera cameraSession = new LiteCamera();
    public LayoutCameraFragmentBinding binding;
    /** The preview surface; null while the screen has no view. */
    public View cameraView;
    public boolean started;
    /** Set while a camera request runs; a request's ChainedCallback clears it when it fails. */
    public boolean inProgress;
    /** A tap on the preview focuses there; the camera goes back to its own focus after a delay. */
    public final CameraHolder cameraHolder = new CameraHolder(this);
    public final CameraTaskScheduler scheduler = new CameraTaskScheduler();
    /** Runs the camera's follow-up work, such as restarting the preview after a failed photo. */
    public final CameraTaskScheduler threadManager = new CameraTaskScheduler();
    /** Where the camera's callbacks run: the main thread. */
    public final CameraCallbackConfig config = new CameraCallbackConfig(new Handler(Looper.getMainLooper()));
    /** The camera's state (CollectorIds.IDLE, or ERROR after a camera error). */
    public final StateMachine stateMachine = new StateMachine();
    /** The pending return to the camera's own focus; null when none is pending. */
    public Runnable focusResetTask;
    public boolean focusResetDisabled;
    /** Set while a video records: a tapped focus is kept longer. */
    public boolean extendedFocusDelay;

    public CameraController(Context context, ActionDispatcher dispatcher, ThreadKey threadKey, int entryPoint) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.threadKey = threadKey;
        this.entryPoint = entryPoint;
    }

    /** Adds the preview surface to the camera container of the screen's binding. */
    public void attachView(View view) {
        SurfaceView surfaceView = new SurfaceView(this.context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                cameraSession.setSurface(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                cameraSession.setSurface(null);
            }
        });
        surfaceView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                cancelFocusReset(this);
                this.cameraSession.focusAt((int) event.getX(), (int) event.getY(), v.getWidth(), v.getHeight(),
                        new CameraFocusListener(this.cameraHolder));
            }
            return true;
        });
        this.binding.cameraContainer.addView(surfaceView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.cameraView = surfaceView;
        CaptureButton captureButton = view.findViewById(R.id.camera_capture_button);
        if (captureButton != null) {
            captureButton.setCaptureButtonAgent(new CaptureButtonAgent(this.context, this.cameraHolder, this));
        }
    }

    @Override
    public void onTakePicture() {
        CaptureController capture = new CaptureController(this.cameraSession);
        this.cameraSession.capture(newCaptureFile("IMG_", ".jpg"), new CameraCaptureCallback(capture, false, null,
                result -> MainThreadDispatcher.post(() -> openEditor(new File(result.filePath), "image/jpeg")), false, false));
    }

    @Override
    public void onRecordingStarted() {
        this.extendedFocusDelay = true;
        this.cameraSession.startRecording(newCaptureFile("VID_", ".mp4"));
    }

    @Override
    public void onRecordingStopped() {
        this.extendedFocusDelay = false;
        File file = this.cameraSession.stopRecording();
        if (file != null) {
            openEditor(file, "video/mp4");
        }
    }

    /** Cancels the pending return to the camera's own focus, if any. */
    public static void cancelFocusReset(CameraController controller) {
        synchronized (controller) {
            if (controller.focusResetTask != null) {
                controller.scheduler.cancel(controller.focusResetTask);
                controller.focusResetTask = null;
            }
        }
    }

    private File newCaptureFile(String prefix, String suffix) {
        return new File(new File(this.context.getCacheDir(), "camera"), prefix + System.currentTimeMillis() + suffix);
    }

    /** Opens the media editor on the captured file, over the camera screen. */
    private void openEditor(File file, String mimeType) {
        View view = this.cameraView;
        if (view == null) {
            return;
        }
        MediaItem item = new MediaItem(0, file.getPath(), mimeType, 0, 0, 0, System.currentTimeMillis());
        item.thumbnailPath = file.getPath();
        MediaEditorLauncher.launchEditor(FragmentManagerFinder.findController(view), this.threadKey, this.entryPoint, "CameraFragment", item);
    }

    /** Opens the camera, after the camera permission is granted. */
    public void start() {
        this.started = true;
        this.dispatcher.requestPermissions("CameraFragment", CAMERA_PERMISSION, new PermissionsResultCallback() {
            @Override
            public void onPermissionsResult(String[] grantedPermissions, String[] deniedPermissions) {
                if (deniedPermissions.length == 0 && started) {
                    cameraSession.open();
                }
            }

            @Override
            public void onPermissionsCancelled() {
                // Called when every permission was already granted.
                if (started) {
                    cameraSession.open();
                }
            }
        });
    }

    /** Releases the camera while the screen is not shown. */
    public void stop() {
        this.started = false;
        cancelFocusReset(this);
        this.cameraSession.close();
    }
}
