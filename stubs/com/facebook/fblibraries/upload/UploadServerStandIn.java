// Stand-in for the media upload server (outside code, not in the tree): takes the app's chunked uploads on 127.0.0.1, keeps each upload's bytes and gives each finished upload a media id.
package com.facebook.fblibraries.upload;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Each chunk comes as POST /rupload/{upload id} with the headers Offset (where the chunk starts)
 * and X-Entity-Length (the whole upload's size). A chunk that does not start where the upload's
 * bytes so far end is refused with 400. The chunk that completes the upload is answered
 * {"media_id": id}, an id the server gives it; the chunks before it {}. Start it with start(port)
 * (0: any free port) and point the setting mlite.upload.endpoint at it (useAsServer does), or run
 * main with a port.
 */
public final class UploadServerStandIn implements AutoCloseable {
    /** An upload as the server has it so far. */
    public static final class Upload {
        public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        /** The Offset of each chunk taken. */
        public final List<Long> offsets = new CopyOnWriteArrayList<>();
        /** Given when all of the upload's bytes came; null until then. */
        public volatile String mediaId;
    }

    /** The uploads received, by upload id. */
    public final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private final HttpServer server;
    private long nextMediaId = 1;
    private volatile CountDownLatch held;
    private String refusedUpload;
    private int refusalStatus;

    private UploadServerStandIn(HttpServer server) {
        this.server = server;
    }

    public static UploadServerStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        UploadServerStandIn standIn = new UploadServerStandIn(server);
        server.createContext("/rupload/", standIn::handle);
        server.start();
        return standIn;
    }

    public static void main(String[] args) throws Exception {
        UploadServerStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Upload server on " + standIn.endpoint());
        Thread.currentThread().join();
    }

    /** The address that the setting mlite.upload.endpoint takes. */
    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/rupload";
    }

    /** Points the app's setting mlite.upload.endpoint at this server. */
    public UploadServerStandIn useAsServer() {
        System.setProperty("mlite.upload.endpoint", endpoint());
        return this;
    }

    /** Every chunk waits (up to 20 s) until the latch is released before it is answered. */
    public void hold(CountDownLatch release) {
        held = release;
    }

    /** Refuses the next chunk of the upload (null: of any upload) with the status, once. */
    public synchronized void refuseNext(String uploadId, int status) {
        refusedUpload = uploadId;
        refusalStatus = status;
    }

    /** The bytes taken over all uploads. */
    public long received() {
        long total = 0;
        for (Upload upload : uploads.values()) {
            synchronized (upload) {
                total += upload.bytes.size();
            }
        }
        return total;
    }

    /** Stops the server; the app's setting no longer points at it. */
    @Override
    public void close() {
        System.clearProperty("mlite.upload.endpoint");
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String uploadId = exchange.getRequestURI().getPath().substring("/rupload/".length());
        byte[] chunk;
        try (InputStream in = exchange.getRequestBody()) {
            chunk = in.readAllBytes();
        }
        CountDownLatch release = held;
        if (release != null) {
            try {
                release.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        int status = 200;
        String answer = "{}";
        synchronized (this) {
            if (refusalStatus != 0 && (refusedUpload == null || refusedUpload.equals(uploadId))) {
                status = refusalStatus;
                refusalStatus = 0;
            }
        }
        if (status == 200) {
            Upload upload = uploads.computeIfAbsent(uploadId, id -> new Upload());
            synchronized (upload) {
                long offset = Long.parseLong(exchange.getRequestHeaders().getFirst("Offset"));
                if (offset != upload.bytes.size()) {
                    status = 400;
                } else {
                    upload.offsets.add(offset);
                    upload.bytes.write(chunk);
                    if (upload.bytes.size() == Long.parseLong(exchange.getRequestHeaders().getFirst("X-Entity-Length"))) {
                        synchronized (this) {
                            upload.mediaId = Long.toString(nextMediaId++);
                        }
                        answer = "{\"media_id\":\"" + upload.mediaId + "\"}";
                    }
                }
            }
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
