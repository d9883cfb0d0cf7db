// Stand-in for the update download server (outside code, not in the tree): serves on 127.0.0.1 the current APK that it is given.
package com.facebook.fblibraries.update;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * GET /lite answers with the bytes of the current APK, or 404 while the server holds none (the
 * app only opens the address in the browser, which downloads from it). Start it with start(port)
 * (0: any free port) and point the setting mlite.update.download_url at it (useAsServer does),
 * or run main with a port.
 */
public final class UpdateServerStandIn implements AutoCloseable {
    private final HttpServer server;
    private volatile byte[] apk;

    private UpdateServerStandIn(HttpServer server) {
        this.server = server;
    }

    public static UpdateServerStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        UpdateServerStandIn standIn = new UpdateServerStandIn(server);
        server.createContext("/lite", standIn::handle);
        server.start();
        return standIn;
    }

    public static void main(String[] args) throws Exception {
        UpdateServerStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Update server on " + standIn.downloadUrl());
        Thread.currentThread().join();
    }

    /** The address that the setting mlite.update.download_url takes. */
    public String downloadUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/lite";
    }

    /** Points the app's setting mlite.update.download_url at this server. */
    public UpdateServerStandIn useAsServer() {
        System.setProperty("mlite.update.download_url", downloadUrl());
        return this;
    }

    /** Makes the bytes the current APK, served from now on. */
    public UpdateServerStandIn publish(byte[] apk) {
        this.apk = apk.clone();
        return this;
    }

    /** Stops the server; the app's setting no longer points at it. */
    @Override
    public void close() {
        System.clearProperty("mlite.update.download_url");
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] current = apk;
        // The context takes every path that starts with /lite; only /lite itself is the download.
        if (current == null || !exchange.getRequestURI().getPath().equals("/lite")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, current.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(current);
        }
    }
}
