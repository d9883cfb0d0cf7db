/*
 * Checks the gallery button's permission flow when the system reports that a rationale should be
 * shown for the storage permission, which is how Robolectric stands for an earlier refusal. The
 * click must show the rationale dialog fragment without requesting any permission. The dialog's
 * title and body are compared with their strings, and its OK button is what finally issues the
 * request for the storage permission alone.
 */
package com.ralteria.mlite.runtimepermissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.Screens;
import com.ralteria.mlite.runtimepermissions.dialogfragment.PermissionsRationaleDialogFragment;
import com.ralteria.mlite.threadview.view.ThreadViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

/** After the user refused the storage permission once, the gallery button first explains why the app needs it. */
@RunWith(ProcessPerTest.class)
public class StoragePermissionRationaleTest {
    /** The image picker's entry type among the composer buttons (ComposerTypeController). */
    private static final int IMAGE_PICKER = 7;

    @Test
    public void refusedStoragePermissionShowsTheRationaleBeforeAskingAgain() {
        Screens.signIn();
        Screens.store("threads", "thread_key", "ONE_TO_ONE:100002");
        ThreadViewActivity activity = Screens.openThread("ONE_TO_ONE:100002", "Alice");
        // Setting this flag before the click is what makes the button take the rationale path
        // instead of asking the system straight away.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);

        Screens.composerButton(activity, IMAGE_PICKER).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        assertNull("asked the system before explaining", shadow.getLastRequestedPermission());
        PermissionsRationaleDialogFragment rationale = null;
        // The dialog is found among the activity's fragments by its type; if several were listed,
        // the last one is kept.
        for (Object shown : activity.getSupportFragmentManager().getFragments()) {
            if (shown instanceof PermissionsRationaleDialogFragment) {
                rationale = (PermissionsRationaleDialogFragment) shown;
            }
        }
        assertNotNull("no rationale shown", rationale);
        Dialog dialog = rationale.getDialog();
        assertEquals(activity.getString(2131821339), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(2131821338), ((TextView) dialog.findViewById(R.id.content)).getText().toString());

        // "OK" goes on to the system's permission prompt.
        Screens.find(dialog.getWindow().getDecorView(), activity.getString(R.string.ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request holds exactly one permission, the storage read, so OK asks for nothing else.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, shadow.getLastRequestedPermission().requestedPermissions);
    }
}
