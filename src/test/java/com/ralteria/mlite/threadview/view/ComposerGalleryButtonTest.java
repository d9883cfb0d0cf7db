package com.ralteria.mlite.threadview.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import app.mlite.AccountServiceProvider;
import app.mlite.AccountSwitchState;
import app.mlite.DatabaseProvider;
import app.mlite.IntentFactory;
import app.mlite.ThreadOpener;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.common.threadkey.ThreadKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        AccountServiceProvider.accountService.onLogin(new AccountSwitchState("100001", "token-1"), true, null);
        ContentValues thread = new ContentValues();
        thread.put("thread_key", "ONE_TO_ONE:100002");
        DatabaseProvider.instance.getWritableDatabase().insert("threads", null, thread);
        Intent intent = IntentFactory.create(new ThreadKey("ONE_TO_ONE:100002"), "Alice", null, false, true,
                ThreadOpener.ENTRY_POINT_INBOX);
        ThreadViewActivity activity = Robolectric.buildActivity(ThreadViewActivity.class, intent).setup().get();
        ThreadViewFragment fragment = (ThreadViewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View gallery = (View) fragment.composerTypes.host.composerTypes.inlineComposerState.selectionState
                .composerBar.buttonsByType.get(Integer.valueOf(IMAGE_PICKER));

        gallery.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Nothing but the permission request was started yet.
        for (ShadowActivity.IntentForResult started; (started = shadow.getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(Intent.ACTION_PICK, started.intent.getAction());
        }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.getData());
    }
}
