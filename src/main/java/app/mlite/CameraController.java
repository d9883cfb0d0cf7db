package app.mlite;

import android.Manifest;
import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Runs the camera screen: puts the preview surface into the screen's camera container, asks for
 * the camera permission, and opens the camera while the screen is shown.
 */
public final class CameraController {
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
    public final CameraSession cameraSession = new CameraSession();
    public LayoutCameraFragmentBinding binding;
    /** The preview surface; null while the screen has no view. */
    public View cameraView;
    public boolean started;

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
        this.binding.cameraContainer.addView(surfaceView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.cameraView = surfaceView;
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
        this.cameraSession.close();
    }
}
