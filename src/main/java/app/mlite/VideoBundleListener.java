/*
 * A composer button for video that hands its arguments to ThreadLoaderBase. It defines two
 * permission sets: the gallery-only one needs storage read access, and the one with the camera
 * also needs CAMERA and RECORD_AUDIO to record.
 */
package app.mlite;

import android.Manifest;
import android.content.Context;

/** The video composer button (gallery, or gallery and camera): the videos go to its MediaProgressListener. */
public final class VideoBundleListener extends ThreadLoaderBase {
    public static final Permission VIDEO_GALLERY = BundleListener.permission(Manifest.permission.READ_EXTERNAL_STORAGE);
    public static final Permission VIDEO_AND_CAMERA = BundleListener.permission(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

    public VideoBundleListener(Context context, ComposerParams composerParams, ActionDispatcher dispatcher,
            FragmentHost fragmentHost, Integer requestCode, MediaProgressListener helper) {
        super(context, composerParams, dispatcher, fragmentHost, requestCode, helper);
    }
}
