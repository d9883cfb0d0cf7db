/*
 * Checks the image attachment flow of the bug report screen. The add-image button starts an
 * ACTION_PICK activity for a result. A returned file URI adds the file's canonical path to the
 * activity's attachment store and one row to the attachments list. That row's remove button drops
 * the path without deleting the file, and a cancelled result adds nothing.
 */
package com.ralteria.mlite.bugreporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.Screens;
import com.ralteria.mlite.bugreporter.view.BugReporterActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** A screenshot picked on the report screen shows in its attachments and can be removed. */
@RunWith(ProcessPerTest.class)
public class BugReportScreenshotTest {

    @Test
    public void pickedScreenshotIsAttachedAndRemoved() throws Exception {
        BugReporterActivity activity = Robolectric.buildActivity(BugReporterActivity.class).setup().get();
        activity.findViewById(R.id.bug_report_add_image).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivityForResult removes the pending start as it reads it, so each
        // click's picker is read exactly once.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());

        // A 40 by 30 red image stored through Screens.storePhoto serves as the picked screenshot.
        File shot = Screens.storePhoto("frozen-list.png", 40, 30, Color.RED);
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        // Idling the main looper runs the work posted while handling the result before the store
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.attachmentStore.paths.size());
        // The store keeps the canonical form of the path, so it is compared with
        // getCanonicalPath() and not with the raw file path.
        assertEquals(shot.getCanonicalPath(), activity.attachmentStore.paths.get(0));
        RecyclerView list = activity.findViewById(R.id.bug_attachments);
        // Measuring the list and laying it out by hand at 1000 by 400 makes it bind its rows, so
        // that getChildCount reflects what the adapter holds.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 400);
        assertEquals(1, list.getChildCount());

        // The row's first view is its remove button: the attachment goes, the user's picture stays.
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.attachmentStore.paths.size());
        assertTrue(shot.exists());

        // A cancelled pick attaches nothing.
        activity.findViewById(R.id.bug_report_add_image).performClick();
        // A cancelled result carries no data intent, and the store must stay empty.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, activity.attachmentStore.paths.size());
    }
}
