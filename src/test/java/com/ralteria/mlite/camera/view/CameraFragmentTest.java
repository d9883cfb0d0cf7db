/*
 * Checks the camera fragment's capture button against Robolectric's camera shadows. A tap takes a
 * photo and a held press records a video, and each one opens a media editor fragment whose
 * arguments carry the media URI, the media type and the thread key. Without the CAMERA permission
 * no camera session opens and a tap opens nothing. setUp registers a back camera with orientation
 * 90 and a high-quality camcorder profile before any fragment exists, and openCamera hosts the
 * fragment in a bare FragmentActivity. The tests that need the camera grant the permission before
 * opening it.
 */
package com.ralteria.mlite.camera.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.mlite.AppContextProvider;
import app.mlite.CameraSession;
import app.mlite.CaptureModes;
import app.mlite.EnumOrdinals;
import app.mlite.FragmentManagerFinder;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.Screens;
import com.ralteria.mlite.R;
import com.ralteria.mlite.camera.capturebutton.CaptureButton;
import com.ralteria.mlite.common.threadkey.ThreadKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.time.Duration;

/** The camera screen's capture button takes a photo on a tap and a video while held, and hands them to the media editor. */
@RunWith(ProcessPerTest.class)
public class CameraFragmentTest {
    private Application app;

    @Before
    public void setUp() {
        this.app = RuntimeEnvironment.getApplication();
        // App code reads the application from this static field, so it is set before any fragment
        // is created.
        AppContextProvider.application = this.app;
        Camera.CameraInfo back = new Camera.CameraInfo();
        // The orientation of 90 is checked later to show that the session took this camera's info.
        back.orientation = 90;
        // Registered as camera id 0, the only camera set up here.
        ShadowCamera.addCameraInfo(0, back);
        // The device's camcorder profile for the back camera.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                30, CamcorderProfile.QUALITY_HIGH, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                4_000_000, 30, 1280, 720, MediaRecorder.AudioEncoder.AAC, 128_000, 44_100, 1));
    }

    /** Opens the camera over the conversation, the way the composer's camera button does. */
    private FragmentActivity openCamera() {
        // setup runs the bare host activity to resumed, so the fragment can be shown right away.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle arguments = new Bundle();
        // The same thread key is checked later in the editor's arguments, which shows it is passed
        // through.
        arguments.putParcelable("PARAM_THREAD_KEY", new ThreadKey("ONE_TO_ONE:100002"));
        arguments.putInt("ENTRY_POINT", 1);
        Fragment camera = new CameraFragment();
        camera.setArguments(arguments);
        // The controller is found from the content view, and it shows the fragment under the tag
        // the tests use to look it up again.
        FragmentManagerFinder.findController(activity.findViewById(android.R.id.content))
                .showFragment(camera, "CameraFragment", EnumOrdinals.FIFTH);
        // Idling runs the pending fragment transaction, so the camera view and its controller
        // exist when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(View button) {
        // Down and up at the same point 50 ms apart make a short tap, far shorter than the
        // one-second hold the video test uses.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling delivers whatever the tap posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapOnTheCaptureButtonTakesAPhotoAndOpensItInTheEditor() {
        // The permission is granted before openCamera so the session can open when the fragment
        // starts.
        shadowOf(this.app).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity activity = openCamera();
        // The fragment's controller holds the CameraSession, and its state shows whether the
        // camera opened.
        CameraSession session = ((CameraFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CameraFragment")).cameraController.cameraSession;
        assertTrue("camera not opened", session.isOpen());
        assertEquals("opened camera not taken in", 90, session.cameraInfo.orientation);

        tap(activity.findViewById(R.id.camera_capture_button));

        // The photo goes through the capture callbacks, on the camera's controller thread.
        Screens.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MediaEditorFragment") != null);
        Fragment editor = activity.getSupportFragmentManager().findFragmentByTag("MediaEditorFragment");
        assertNotNull("editor not opened", editor);
        Bundle arguments = editor.getArguments();
        // The URI's path names the saved file, which must exist and have a name that starts with
        // IMG_.
        File photo = new File(Uri.parse(arguments.getString("PARAM_MEDIA_URI")).getPath());
        assertTrue(photo.getPath(), photo.isFile() && photo.getName().startsWith("IMG_"));
        // A photo gets media type 1 here, while the video test expects 2.
        assertEquals(1, arguments.getInt("PARAM_MEDIA_TYPE"));
        assertEquals(new ThreadKey("ONE_TO_ONE:100002"), arguments.getParcelable("PARAM_THREAD_KEY"));
    }

    @Test
    public void holdingTheCaptureButtonRecordsAVideoThatOpensInTheEditor() {
        shadowOf(this.app).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity activity = openCamera();
        CaptureButton button = activity.findViewById(R.id.camera_capture_button);
        // The up event reuses this down time, so both events belong to one gesture.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Idling the main looper for a second while the press is held lets the button switch into
        // video recording mode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(CaptureModes.MODE_VIDEO_RECORDING, button.agent.mode);

        // Lifting the finger ends the recording, so the button returns to photo mode and the video
        // opens in the editor with type 2 and an .mp4 URI.
        button.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling runs the posted work, so the editor fragment is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CaptureModes.MODE_PHOTO, button.agent.mode);
        Fragment editor = activity.getSupportFragmentManager().findFragmentByTag("MediaEditorFragment");
        assertNotNull("editor not opened", editor);
        assertEquals(2, editor.getArguments().getInt("PARAM_MEDIA_TYPE"));
        assertTrue(editor.getArguments().getString("PARAM_MEDIA_URI").endsWith(".mp4"));
    }

    @Test
    public void withoutTheCameraPermissionNoCameraOpensAndATapTakesNothing() {
        // No permission is granted, so the session is expected to stay closed.
        FragmentActivity activity = openCamera();
        CameraFragment camera = (CameraFragment) activity.getSupportFragmentManager().findFragmentByTag("CameraFragment");
        assertTrue(!camera.cameraController.cameraSession.isOpen());

        tap(activity.findViewById(R.id.camera_capture_button));
        // With no open camera, the tap produces no editor fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MediaEditorFragment"));
    }
}
