/*
 * Sends generated files through MediaSendModule's pipeline and inspects what the local upload
 * server recorded under each record id. sendAndWait blocks on a store listener until the record
 * reaches a final state. The tests then compare chunk offsets and the joined bytes with the file.
 * They also have the server refuse the next chunk with 503, which must be retried, or with 400,
 * which must fail the send.
 */
package app.mlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.fblibraries.upload.UploadServerStandIn;
import com.ralteria.mlite.util.media.MediaFileMetadata;
import com.ralteria.mlite.ProcessPerTest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A file sent into a conversation goes through the send queue and reaches the upload server in chunks. */
@RunWith(ProcessPerTest.class)
public class MediaSendPipelineTest {
    /** One server for the class: the app's pipeline reads the endpoint setting once. */
    private static UploadServerStandIn server;

    @Before
    public void setUp() throws Exception {
        AppContextProvider.application = RuntimeEnvironment.getApplication();
        // Started by the first test and kept for the rest of the class. stopServer closes it after
        // all have run.
        if (server == null) {
            server = UploadServerStandIn.start(0).useAsServer();
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.close();
            server = null;
        }
    }

    private static File file(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        // Seed 7 makes the content repeat across runs.
        new Random(7).nextBytes(bytes);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private static MediaSendRecord sendAndWait(File file, String mimeType) throws Exception {
        CountDownLatch finished = new CountDownLatch(1);
        MediaSendPipeline pipeline = MediaSendModule.sendPipeline;
        // Counts down on the first COMPLETE, UPLOAD_FAIL or TRANSFORM_FAIL report. Later reports
        // hit a latch already at zero and change nothing.
        MediaSendStore.Listener listener = record -> {
            if (record.state == MediaSendRecord.COMPLETE || record.state == MediaSendRecord.UPLOAD_FAIL
                    || record.state == MediaSendRecord.TRANSFORM_FAIL) {
                finished.countDown();
            }
        };
        // Added before send, so a send that ends at once still reaches it. The finally removes it
        // even after a timeout.
        pipeline.store.listeners.add(listener);
        try {
            MediaSendRecord record = pipeline.send("thread-1",
                    new MediaSendRequest(new MediaFileMetadata(file.getPath(), mimeType, file.getName()), file.getPath()));
            // Fails the test after 20 seconds without a final state.
            assertTrue("send did not finish", finished.await(20, TimeUnit.SECONDS));
            return record;
        } finally {
            pipeline.store.listeners.remove(listener);
        }
    }

    @Test
    public void fileSentThroughTheQueueReachesTheServerInChunks() throws Exception {
        File file = file("clip.mp4", 600 * 1024);
        MediaSendRecord record = sendAndWait(file, "video/mp4");

        assertTrue(record.toString(), record.isSent());
        assertEquals(1f, record.progress, 0f);
        UploadServerStandIn.Upload upload = server.uploads.get(record.id);
        // 600 × 1024 = 614 400 bytes go in three chunks starting at 0, 262 144 and 524 288, so the
        // last chunk holds 90 112 bytes.
        assertEquals(List.of(0L, 262144L, 524288L), upload.offsets);
        assertArrayEquals(java.nio.file.Files.readAllBytes(file.toPath()), upload.bytes.toByteArray());
        // The record keeps the server's JSON reply naming the media id it assigned.
        assertEquals("{\"media_id\":\"" + upload.mediaId + "\"}", record.serverResponse);
    }

    @Test
    public void chunkRefusedWith503IsSentAgain() throws Exception {
        server.refuseNext(null, 503);
        File file = file("doc.pdf", 1000);
        List<Integer> states = Collections.synchronizedList(new ArrayList<>());
        // Records every state reported, showing the send passed through a retry even though it
        // ends sent.
        MediaSendStore.Listener watcher = r -> states.add(r.state);
        MediaSendModule.sendPipeline.store.listeners.add(watcher);
        MediaSendRecord record;
        try {
            record = sendAndWait(file, "application/pdf");
        } finally {
            MediaSendModule.sendPipeline.store.listeners.remove(watcher);
        }

        assertTrue(record.toString(), record.isSent());
        assertTrue(states.toString(), states.contains(MediaSendRecord.UPLOAD_RETRY));
        // The resent chunk leaves no gap or duplicate in the server's bytes.
        assertArrayEquals(java.nio.file.Files.readAllBytes(file.toPath()), server.uploads.get(record.id).bytes.toByteArray());
    }

    @Test
    public void chunkRefusedWith400IsNotRetriedAndTheSendFails() throws Exception {
        server.refuseNext(null, 400);
        File file = file("notes.txt", 500);
        MediaSendRecord record = sendAndWait(file, "text/plain");

        assertEquals(MediaSendRecord.UPLOAD_FAIL, record.state);
        assertTrue(record.error, record.error.startsWith("400"));
        // After the refused chunk, no upload is recorded under the record's id.
        assertNull(server.uploads.get(record.id));
    }
}
