/*
 * Serves fixed PNG bytes from a local HTTP server, hands the broker a sync payload whose rows
 * point at that server, and then opens the conversation to check what each row draws. The test
 * signs in, turns on seen heads through an experiment file, launches the main screen and clicks
 * into the thread. It waits until all four rows are bound and every expected bitmap has loaded,
 * then compares sizes and centre pixel colours. The helpers reach into the adapter's view holders
 * by position, counted newest first.
 */
package com.ralteria.mlite.threadview.view;

import static com.ralteria.mlite.Screens.clickRow;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.mlite.DecorationHolder;
import app.mlite.ExperimentConfig;
import app.mlite.MessageContentStickerHolder;
import app.mlite.MessageDecorationSeenHeadsHolder;
import app.mlite.PreviewMessageViewHolder;
import app.mlite.SyncJobScheduler;
import com.facebook.msys.mci.network.MessagingBrokerStandIn;
import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.ralteria.mlite.network.imagelib.widget.MLiteImageView;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A conversation synced from the server shows the pictures that a web server holds: a photo's and a
 * video's at their sizes, a sticker's and the seen head's; a picture that the server doesn't have
 * keeps its placeholder.
 */
@RunWith(ProcessPerTest.class)
@Config(qualifiers = "h1000dp")
public class MessageRemotePicturesTest {
    /**
     * Thread key shared by the synced thread row, the participant row and every message that
     * message() builds.
     */
    private static final String THREAD = "ONE_TO_ONE:100002";

    @Test
    public void picturesOnAServerShowInTheirMessages() throws Exception {
        // Each image has its own size and solid colour, so the assertions can tell which picture
        // went where; /gone.png and /clip.mp4 are not in the map, and requests for them get a 404.
        Map<String, byte[]> pictures = new ConcurrentHashMap<>();
        pictures.put("/photo.png", png(240, 160, Color.BLUE));
        pictures.put("/frame.png", png(192, 108, Color.GREEN));
        pictures.put("/sticker.png", png(64, 64, Color.YELLOW));
        pictures.put("/alice.png", png(36, 36, Color.RED));
        // The handler adds to this list on the server's threads while the test thread reads it, so
        // it needs a thread-safe list.
        List<String> asked = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port; the chosen port is read back below to build
        // the URLs.
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            byte[] body = pictures.get(exchange.getRequestURI().getPath());
            // A missing path is answered with a 404 and length -1, which HttpServer treats as no
            // body; otherwise the exact byte length is declared before the body is written.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            // Closes the exchange in both branches, including the 404, which opens no body stream.
            exchange.close();
        });
        web.start();
        String server = "http://127.0.0.1:" + web.getAddress().getPort();
        // try-with-resources closes the broker, and the finally stops the web server even when an
        // assertion fails.
        try (MessagingBrokerStandIn broker = MessagingBrokerStandIn.start(0).useAsServer()) {
            // Alice's read watermark of 4500 is later than every message (the latest is 4000), so
            // her seen head belongs under the newest row. m1 to m3 carry previews of 120x80, 96x54
            // and 50x50; m2 also has a playable URL, m3 points at a path the server lacks, and
            // m4's text equals the sticker id 1234.
            JSONObject sync = new JSONObject()
                    .put("threads", rows(new JSONObject().put("thread_key", THREAD).put("thread_name", "Alice")
                            .put("snippet", "a sticker").put("snippet_timestamp_ms", 4000L)))
                    .put("contact", rows(new JSONObject().put("contact_user_id", "100002").put("name", "Alice")
                            .put("profile_picture_url", server + "/alice.png")))
                    .put("thread_participant", rows(new JSONObject().put("participant_thread_key", THREAD)
                            .put("contact_id", "100002").put("read_watermark_timestamp_ms", 4500L).put("is_current_user", 0)))
                    .put("stickers", rows(new JSONObject().put("sticker_id", "1234").put("thread_image_url", server + "/sticker.png")))
                    .put("messages", rows(
                            message("m1", 1000L, "2").put("media_preview_url", server + "/photo.png")
                                    .put("media_preview_width", 120).put("media_preview_height", 80),
                            message("m2", 2000L, "2").put("media_playable_url", server + "/clip.mp4")
                                    .put("media_preview_url", server + "/frame.png").put("media_preview_width", 96)
                                    .put("media_preview_height", 54),
                            message("m3", 3000L, "2").put("media_preview_url", server + "/gone.png")
                                    .put("media_preview_width", 50).put("media_preview_height", 50),
                            message("m4", 4000L, "4096").put("text", "1234")));
            // The payload goes to the broker for user 100001 on the /ls_resp topic before sign-in
            // and before the app connects.
            broker.deliver("100001", "/ls_resp", sync.toString().getBytes(StandardCharsets.UTF_8));
            signIn();
            // The user's experiment values turn seen heads on (parameter -32744 of store 1).
            File experiments = new File(RuntimeEnvironment.getApplication().getDir("qe_sessioned", 0), "100001.properties");
            try (FileWriter out = new FileWriter(experiments)) {
                out.write("-32744=true\n");
            }
            // Clears the static ExperimentConfig instance after the file is written, so the config
            // in use is not one built before the file existed.
            ExperimentConfig.instance = null;

            Activity main = launch();
            // The connection is requested only after the experiment file is written and the main
            // screen is up.
            SyncJobScheduler.ensureConnected();
            // clickRow returns whether a row titled Alice was found and clicked; that thread
            // exists only through the synced rows.
            assertTrue(clickRow(main.getWindow().getDecorView(), "Alice"));
            // The thread screen is built from the intent that the main screen asked to start.
            ThreadViewActivity thread = Robolectric.buildActivity(ThreadViewActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            RecyclerView messages = thread.findViewById(R.id.thread_message_list);
            // Loading happens asynchronously, so the wait covers everything the assertions read:
            // four rows, a request for /gone.png, and bitmaps in both previews, the sticker and
            // the seen head. Positions run newest first: 0 is m4, 1 is m3, 2 is m2 and 3 is m1.
            waitFor(() -> messages.getChildCount() == 4 && asked.contains("/gone.png")
                    && bitmap(preview(messages, 3).imageView) != null && bitmap(preview(messages, 2).imageView) != null
                    && bitmap(sticker(messages).stickerImage) != null && bitmap(seenHead(messages)) != null);

            // The bitmap takes the message's preview size, 120x80, rather than the 240x160 of the
            // served PNG; m2 likewise shows 96x54 instead of 192x108.
            assertEquals(120, bitmap(preview(messages, 3).imageView).getWidth());
            assertEquals(80, bitmap(preview(messages, 3).imageView).getHeight());
            assertEquals(96, bitmap(preview(messages, 2).imageView).getWidth());
            assertEquals(54, bitmap(preview(messages, 2).imageView).getHeight());
            // The centre pixel of each solid-colour image shows which file the view drew: 32,32
            // for the 64x64 sticker and 18,18 for the 36x36 head.
            assertEquals(Color.YELLOW, bitmap(sticker(messages).stickerImage).getPixel(32, 32));
            assertEquals(Color.RED, bitmap(seenHead(messages)).getPixel(18, 18));
            // The server has no picture for m3: it was asked for, and the row shows its placeholder.
            assertTrue(asked.contains("/gone.png"));
            // m3 at position 1 must have a drawable that is not a BitmapDrawable, which is the
            // placeholder left after the 404.
            Drawable gone = preview(messages, 1).imageView.getDrawable();
            assertTrue(gone != null && !(gone instanceof BitmapDrawable));
        } finally {
            web.stop(0);
        }
    }

    private static JSONArray rows(JSONObject... rows) {
        JSONArray array = new JSONArray();
        for (JSONObject row : rows) {
            array.put(row);
        }
        return array;
    }

    /** Alice's message in the conversation, of the content types given. */
    private static JSONObject message(String id, long timestamp, String types) throws Exception {
        // message_id and offline_threading_id get the same id; displayed_content_types is passed
        // as a string, "2" for the three pictures and "4096" for the sticker message.
        return new JSONObject().put("message_id", id).put("thread_key", THREAD).put("offline_threading_id", id)
                .put("timestamp_ms", timestamp).put("sender_id", "100002").put("displayed_content_types", types);
    }

    /**
     * PNG is lossless and ignores the quality of 100, so the decoded pixels keep the exact colour
     * that the assertions compare.
     */
    private static byte[] png(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The picture that the view shows, null while it shows none. */
    private static Bitmap bitmap(ImageView view) {
        // Returns null for a missing view and for any drawable that is not a BitmapDrawable, such
        // as a placeholder, so waitFor can poll before the picture arrives without throwing.
        return view != null && view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    private static ThreadViewMessagesAdapter.MessageRowHolder row(RecyclerView messages, int position) {
        // Returns null when no holder is bound at that position, and the helpers below then fail
        // with an exception.
        return (ThreadViewMessagesAdapter.MessageRowHolder) messages.findViewHolderForAdapterPosition(position);
    }

    /** The preview of the message at the position (newest first). */
    private static app.mlite.ImageMessageHolder preview(RecyclerView messages, int position) {
        // Casts the row's content to the preview holder; a row of any other kind throws
        // ClassCastException.
        return ((PreviewMessageViewHolder) row(messages, position).content).holder;
    }

    private static MessageContentStickerHolder sticker(RecyclerView messages) {
        // Position 0 is m4, the newest message, whose content must be the sticker holder.
        return (MessageContentStickerHolder) row(messages, 0).content;
    }

    /** Alice's seen head, under the sticker, the newest message that she has read. */
    private static ImageView seenHead(RecyclerView messages) {
        // Looks up the decoration stored under key 128 on the newest row; when there is none,
        // layout stays null and the method returns null.
        DecorationHolder heads = (DecorationHolder) row(messages, 0).strategy.decorationViews.get(128);
        LinearLayout layout = heads == null ? null : ((MessageDecorationSeenHeadsHolder) heads.binder).seenHeadsLayout;
        // Returns the first MLiteImageView child of the seen heads layout; the loop condition ends
        // at once when the layout is null.
        for (int i = 0; layout != null && i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof MLiteImageView) {
                return (ImageView) layout.getChildAt(i);
            }
        }
        return null;
    }
}
