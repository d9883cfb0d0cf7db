/*
 * Drives the composer's gallery button in a Robolectric activity and checks the order of steps.
 * The click first requests only READ_EXTERNAL_STORAGE. The ACTION_PICK intent for external images
 * starts only after the permission result comes back granted. The button is reached through the
 * fragment's composer object chain, keyed by IMAGE_PICKER. The main looper is idled after each
 * step so posted work runs before the shadow activity is inspected.
 */
package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.ralteria.mlite.ProcessPerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The composer's gallery button asks for the storage permission first and opens the system photo
 * picker only once it is granted.
 */
@RunWith(ProcessPerTest.class)
public class ComposerGalleryButtonTest {
    /** The image picker's entry type among the composer buttons (ComposerTypeController). */
    private static final int IMAGE_PICKER = 7;

    @Test
    public void galleryOpensAfterStoragePermission() {
        // Signs in and stores a one-to-one thread row so openThread has a conversation to open.
        signIn();
        store("threads", "thread_key", "ONE_TO_ONE:100002");
        ThreadViewActivity activity = openThread("ONE_TO_ONE:100002", "Alice");
        // The thread view fragment is taken as the activity's first fragment; the cast throws if
        // another fragment is listed first.
        ThreadViewFragment fragment = (ThreadViewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // buttonsByType is keyed by the boxed Integer entry type; a missing entry gives null, and
        // the click below then throws.
        View gallery = (View) fragment.composerTypes.host.composerTypes.inlineComposerState.selectionState
                .composerBar.buttonsByType.get(Integer.valueOf(IMAGE_PICKER));

        gallery.performClick();
        // Idling the main looper runs any work the click posted, so the permission request is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Exactly this one permission must be requested; extra entries or another permission fail
        // the array comparison.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Nothing but the permission request was started yet.
        for (ShadowActivity.IntentForResult started; (started = shadow.getNextStartedActivityForResult()) != null; ) {
            // Every activity started for result so far is drained here, so a picker opened before
            // the grant would be caught.
            assertNotEquals(Intent.ACTION_PICK, started.intent.getAction());
        }

        // The grant is recorded on the application first so that a permission check made while
        // handling the result finds it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The result is sent back with the recorded request's code and permissions, as after the
        // user accepts.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The loop above already drained earlier starts, so the next started activity is the one
        // launched after the grant.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // The picker must point at the external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.getData());
    }
}
