package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.openThread;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.storePhoto;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mlite.FileMessageBinder;
import app.mlite.MessageContentAdminBinding;
import app.mlite.MessageContentGlyphBinding;
import app.mlite.MessageContentTombstoneBinding;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Admin, file, glyph and tombstone messages show their own rows; a tap on a file's name downloads
 * it and opens it with the system's viewer, and a second tap opens the copy downloaded.
 */
@RunWith(ProcessPerTest.class)
public class AdminFileGlyphTombstoneRowsTest {

    @Test
    public void adminFileGlyphAndTombstoneRowsAndFileOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] menu = "%PDF-1.4 lunch menu".getBytes(StandardCharsets.US_ASCII);
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/menu.pdf", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, menu.length);
            exchange.getResponseBody().write(menu);
            exchange.close();
        });
        server.start();
        try {
            signIn();
            store("threads", "thread_key", "ONE_TO_ONE:100002", "thread_name", "Alice");
            // As the sync marks them in displayed_content_types.
            store("messages", "message_id", "m1", "thread_key", "ONE_TO_ONE:100002", "timestamp_ms", 1000L, "sender_id", "100002",
                    "text", "Alice set the emoji", "displayed_content_types", "32");
            store("messages", "message_id", "m2", "thread_key", "ONE_TO_ONE:100002", "timestamp_ms", 2000L, "sender_id", "100002",
                    "text", "menu.pdf", "media_playable_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/files/menu.pdf",
                    "displayed_content_types", "64");
            store("messages", "message_id", "m3", "thread_key", "ONE_TO_ONE:100002", "timestamp_ms", 3000L, "sender_id", "100002",
                    "media_preview_url", Uri.fromFile(storePhoto("heart.png", 32, 32, Color.RED)).toString(),
                    "displayed_content_types", "128");
            store("messages", "message_id", "m4", "thread_key", "ONE_TO_ONE:100002", "timestamp_ms", 4000L, "sender_id", "100002",
                    "text", "Alice removed a message", "displayed_content_types", "256");
            ThreadViewActivity activity = openThread("ONE_TO_ONE:100002", "Alice");
            RecyclerView messages = activity.findViewById(R.id.thread_message_list);
            waitFor(() -> messages.getChildCount() == 4);
            Map<Class<?>, Object> contents = new HashMap<>();
            for (int i = 0; i < 4; i++) {
                Object content = ((ThreadViewMessagesAdapter.MessageRowHolder) messages.findViewHolderForAdapterPosition(i)).content;
                contents.put(content.getClass(), content);
            }
            assertEquals(4, contents.size());
            assertEquals("Alice set the emoji",
                    ((MessageContentAdminBinding) contents.get(MessageContentAdminBinding.class)).textView.getText().toString());
            assertEquals("Alice removed a message", ((MessageContentTombstoneBinding)
                    contents.get(MessageContentTombstoneBinding.class)).tombstoneText.getText().toString());
            assertTrue(((MessageContentGlyphBinding) contents.get(MessageContentGlyphBinding.class)).glyphView.isShown());
            TextView name = ((FileMessageBinder) contents.get(FileMessageBinder.class)).binding.fileViews.titleView;
            assertEquals("menu.pdf", name.getText().toString());

            for (int tap = 1; tap <= 2; tap++) {
                name.performClick();
                Intent[] opened = new Intent[1];
                waitFor(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
                assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
                assertEquals("application/pdf", opened[0].getType());
                try (InputStream file = app.getContentResolver().openInputStream(opened[0].getData())) {
                    assertArrayEquals(menu, file.readAllBytes());
                }
                assertEquals(1, requests.get());
            }
        } finally {
            server.stop(0);
        }
    }
}
