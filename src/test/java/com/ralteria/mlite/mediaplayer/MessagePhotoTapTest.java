package com.ralteria.mlite.mediaplayer;

import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.ralteria.mlite.ProcessPerTest;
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
        signIn();
        store("threads", "thread_key", "ONE_TO_ONE:100002", "thread_name", "Alice");
        store("messages", "message_id", "mid.photo", "thread_key", "ONE_TO_ONE:100002", "offline_threading_id", "mid.photo",
                "timestamp_ms", 1000L, "text", "the beach", "media_preview_url", Uri.fromFile(received).toString());
        ThreadViewActivity activity = openThread("ONE_TO_ONE:100002", "Alice");
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> rowShowing(screen, "the beach") != null);
        View row = rowShowing(screen, "the beach");
        assertNotNull("photo message not shown", row);
        row.performClick();

        Application app = RuntimeEnvironment.getApplication();
        // The download runs in the background; the viewer opens from the main thread after it.
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent started = opened[0];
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
