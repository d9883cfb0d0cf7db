package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.clickRow;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.storePhoto;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mlite.FileMessageBinder;
import app.mlite.FileMessageViews;
import app.mlite.MessageContentAdminBinding;
import app.mlite.MessageContentGlyphBinding;
import app.mlite.MessageContentTombstoneBinding;
import app.mlite.SyncJobScheduler;
import com.facebook.msys.mci.network.MessagingBrokerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Admin, file, glyph and tombstone messages synced from the server show their own rows; a tap on a
 * file's picture downloads it and opens it with the system's viewer, and a tap on its name then
 * opens the copy downloaded.
 */
@RunWith(ProcessPerTest.class)
public class AdminFileGlyphTombstoneRowsTest {
    private static final String THREAD = "ONE_TO_ONE:100002";

    @Test
    public void adminFileGlyphAndTombstoneRowsAndFileOpens() throws Exception {
        // The application records the activities started from the file rows and resolves the
        // content URI of the downloaded copy.
        Application app = RuntimeEnvironment.getApplication();
        byte[] menu = "%PDF-1.4 lunch menu".getBytes(StandardCharsets.US_ASCII);
        // Counts downloads; it must stay 1 after both taps, so the second tap opens the stored
        // copy without fetching again.
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port on the loopback address, read back when the base
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/menu.pdf", exchange -> {
            requests.incrementAndGet();
            // The declared length equals the body size, so the whole file is sent in one
            // fixed-length response.
            exchange.sendResponseHeaders(200, menu.length);
            exchange.getResponseBody().write(menu);
            exchange.close();
        });
        server.start();
        String files = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
        try (MessagingBrokerStandIn broker = MessagingBrokerStandIn.start(0).useAsServer()) {
            // A 32 by 32 red image on disk serves as the preview for both the file message and the
            // glyph message.
            String heart = Uri.fromFile(storePhoto("heart.png", 32, 32, Color.RED)).toString();
            // As the sync marks them in displayed_content_types.
            JSONObject sync = new JSONObject()
                    .put("threads", new JSONArray().put(new JSONObject().put("thread_key", THREAD)
                            .put("thread_name", "Alice").put("snippet", "Alice removed a message").put("snippet_timestamp_ms", 4000L)))
                    .put("messages", new JSONArray()
                            .put(message("m1", 1000L, "32").put("text", "Alice set the emoji"))
                            .put(message("m2", 2000L, "64").put("text", "menu.pdf").put("media_playable_url", files + "menu.pdf")
                                    .put("media_preview_url", heart))
                            .put(message("m3", 3000L, "128").put("media_preview_url", heart))
                            .put(message("m4", 4000L, "256").put("text", "Alice removed a message")));
            // Delivered before sign-in; the rows can appear only after ensureConnected below opens
            // the connection.
            broker.deliver("100001", "/ls_resp", sync.toString().getBytes(StandardCharsets.UTF_8));
            signIn();
            Activity main = launch();
            SyncJobScheduler.ensureConnected();
            // Retried until the "Alice" row exists and has been clicked.
            waitFor(() -> clickRow(main.getWindow().getDecorView(), "Alice"));
            // The conversation screen is built from the intent the list started, so it opens the
            // same thread.
            ThreadViewActivity activity = Robolectric.buildActivity(ThreadViewActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            RecyclerView messages = activity.findViewById(R.id.thread_message_list);
            // Waiting for four child rows ensures every position has a bound view holder before
            // the loop reads them.
            waitFor(() -> messages.getChildCount() == 4);
            Map<Class<?>, Object> contents = new HashMap<>();
            for (int i = 0; i < 4; i++) {
                Object content = ((ThreadViewMessagesAdapter.MessageRowHolder) messages.findViewHolderForAdapterPosition(i)).content;
                contents.put(content.getClass(), content);
            }
            // Four classes for four messages means each row got its own kind of content.
            assertEquals(4, contents.size());
            assertEquals("Alice set the emoji",
                    ((MessageContentAdminBinding) contents.get(MessageContentAdminBinding.class)).textView.getText().toString());
            assertEquals("Alice removed a message", ((MessageContentTombstoneBinding)
                    contents.get(MessageContentTombstoneBinding.class)).tombstoneText.getText().toString());
            assertTrue(((MessageContentGlyphBinding) contents.get(MessageContentGlyphBinding.class)).glyphView.isShown());
            FileMessageViews file = ((FileMessageBinder) contents.get(FileMessageBinder.class)).binding.fileViews;
            assertEquals("menu.pdf", file.titleView.getText().toString());
            assertTrue(file.thumbnail.isShown());

            // The first tap, on the file's picture, downloads it; the next, on its name, opens the copy.
            for (View tapped : new View[]{file.thumbnail, file.titleView}) {
                tapped.performClick();
                Intent[] opened = new Intent[1];
                // One-slot array so the lambda can hand out the intent it took.
                waitFor(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
                assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
                assertEquals("application/pdf", opened[0].getType());
                // The intent's data must open through the content resolver and hold exactly the
                // bytes the server sent.
                try (InputStream copy = app.getContentResolver().openInputStream(opened[0].getData())) {
                    assertArrayEquals(menu, copy.readAllBytes());
                }
                assertEquals(1, requests.get());
            }
            // On a device where no app views the file's type, a tap logs it and the conversation stays shown.
            shadowOf(app).checkActivities(true);
            file.titleView.performClick();
            waitFor(() -> ShadowLog.getLogsForTag("FileMessageDownloader").stream()
                    .anyMatch(log -> log.throwable instanceof ActivityNotFoundException));
            // The exception is logged under the downloader's tag, and the conversation list stays
            // on screen.
            assertTrue(messages.isShown());
        } finally {
            // Stopped in finally with no delay, so the server goes away even when an assertion
            // fails.
            server.stop(0);
        }
    }

    /** Alice's message in the conversation, of the content types given. */
    private static JSONObject message(String id, long timestamp, String types) throws Exception {
        // Every message is sent by 100002 in THREAD, and the message id is reused as the offline
        // threading id.
        return new JSONObject().put("message_id", id).put("thread_key", THREAD).put("offline_threading_id", id)
                .put("timestamp_ms", timestamp).put("sender_id", "100002").put("displayed_content_types", types);
    }
}
