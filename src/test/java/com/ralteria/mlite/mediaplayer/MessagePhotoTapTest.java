package com.ralteria.mlite.mediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mlite.AccountServiceProvider;
import app.mlite.AccountSwitchState;
import app.mlite.DatabaseProvider;
import app.mlite.IntentFactory;
import app.mlite.ThreadOpener;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.mediaview.view.MediaViewActivity;
import com.ralteria.mlite.threadview.view.ThreadViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** A tap on a received photo in the conversation downloads it and opens it in the media viewer. */
@RunWith(ProcessPerTest.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagePhotoTapTest {

    @Test
    public void tappingAPhotoMessageOpensItInTheViewer() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 180, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 120, 200));
        // The photo as the engine stored it on the device when the message came in.
        File received = new File(RuntimeEnvironment.getApplication().getFilesDir(), "received/beach.png");
        received.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(received)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AccountServiceProvider.accountService.onLogin(new AccountSwitchState("100001", "token-1"), true, null);
        SQLiteDatabase db = DatabaseProvider.instance.getWritableDatabase();
        ContentValues thread = new ContentValues();
        thread.put("thread_key", "ONE_TO_ONE:100002");
        thread.put("thread_name", "Alice");
        db.insert("threads", null, thread);
        ContentValues message = new ContentValues();
        message.put("message_id", "mid.photo");
        message.put("thread_key", "ONE_TO_ONE:100002");
        message.put("offline_threading_id", "mid.photo");
        message.put("timestamp_ms", 1000L);
        message.put("text", "the beach");
        message.put("media_preview_url", Uri.fromFile(received).toString());
        db.insert("messages", null, message);

        Intent intent = IntentFactory.create(new ThreadKey("ONE_TO_ONE:100002"), "Alice", null, false, true,
                ThreadOpener.ENTRY_POINT_INBOX);
        ThreadViewActivity activity = Robolectric.buildActivity(ThreadViewActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
            row = rowShowing(screen, "the beach");
        }
        assertNotNull("photo message not shown", row);
        row.performClick();

        Application app = RuntimeEnvironment.getApplication();
        Intent started = null;
        // The download runs in the background; the viewer opens from the main thread after it.
        for (long end = System.currentTimeMillis() + 5000; started == null && System.currentTimeMillis() < end; ) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("viewer not opened", started);
        assertEquals(MediaViewActivity.class.getName(), started.getComponent().getClassName());
        MediaViewActivity viewer = Robolectric.buildActivity(MediaViewActivity.class, started).setup().get();
        Bitmap shown = ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
        assertEquals(Color.rgb(30, 120, 200), shown.getPixel(5, 5));
    }

    /** The message list's row that holds a text view with the text. */
    private static View rowShowing(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
