package app.mlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralteria.mlite.util.media.MediaFileMetadata;
import com.ralteria.mlite.ProcessPerTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** A file sent into a conversation goes through the send queue and reaches the upload server in chunks. */
@RunWith(ProcessPerTest.class)
public class MediaSendPipelineTest {
    /** One server for the class: the app's pipeline reads the endpoint setting once. */
    private static HttpServer server;
    private static final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private static final List<String> offsets = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicInteger refusals = new AtomicInteger();
    /** How many times the server answers 503 before it takes chunks. */
    private static volatile int refuseFirst;
    /** The status of the refusals: 503 is worth another try, 400 is not. */
    private static volatile int refusalStatus;

    @Before
    public void setUp() throws Exception {
        AppContextProvider.application = RuntimeEnvironment.getApplication();
        refuseFirst = 0;
        refusalStatus = 503;
        refusals.set(0);
        offsets.clear();
        synchronized (received) {
            received.reset();
        }
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rupload", exchange -> {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            int status;
            if (refusals.get() < refuseFirst) {
                refusals.incrementAndGet();
                status = refusalStatus;
            } else {
                synchronized (received) {
                    offsets.add(exchange.getRequestHeaders().getFirst("Offset"));
                    received.write(body);
                }
                status = 200;
            }
            byte[] answer = ("{\"media_id\":\"" + exchange.getRequestURI().getPath() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.setProperty("mlite.upload.endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/rupload");
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        System.clearProperty("mlite.upload.endpoint");
    }

    private static File file(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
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
        MediaSendStore.Listener listener = record -> {
            if (record.state == MediaSendRecord.COMPLETE || record.state == MediaSendRecord.UPLOAD_FAIL
                    || record.state == MediaSendRecord.TRANSFORM_FAIL) {
                finished.countDown();
            }
        };
        pipeline.store.listeners.add(listener);
        try {
            MediaSendRecord record = pipeline.send("thread-1",
                    new MediaSendRequest(new MediaFileMetadata(file.getPath(), mimeType, file.getName()), file.getPath()));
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
        assertEquals(List.of("0", "262144", "524288"), offsets);
        assertArrayEquals(java.nio.file.Files.readAllBytes(file.toPath()), received.toByteArray());
        assertEquals("{\"media_id\":\"/rupload/" + record.id + "\"}", record.serverResponse);
    }

    @Test
    public void chunkRefusedWith503IsSentAgain() throws Exception {
        refuseFirst = 1;
        File file = file("doc.pdf", 1000);
        List<Integer> states = Collections.synchronizedList(new ArrayList<>());
        MediaSendStore.Listener watcher = r -> states.add(r.state);
        MediaSendModule.sendPipeline.store.listeners.add(watcher);
        MediaSendRecord record;
        try {
            record = sendAndWait(file, "application/pdf");
        } finally {
            MediaSendModule.sendPipeline.store.listeners.remove(watcher);
        }

        assertEquals(1, refusals.get());
        assertTrue(record.toString(), record.isSent());
        assertTrue(states.toString(), states.contains(MediaSendRecord.UPLOAD_RETRY));
        assertArrayEquals(java.nio.file.Files.readAllBytes(file.toPath()), received.toByteArray());
    }

    @Test
    public void chunkRefusedWith400IsNotRetriedAndTheSendFails() throws Exception {
        refuseFirst = 1;
        refusalStatus = 400;
        File file = file("notes.txt", 500);
        MediaSendRecord record = sendAndWait(file, "text/plain");

        assertEquals(1, refusals.get());
        assertEquals(MediaSendRecord.UPLOAD_FAIL, record.state);
        assertTrue(record.error, record.error.startsWith("400"));
        assertEquals(0, received.size());
    }
}
