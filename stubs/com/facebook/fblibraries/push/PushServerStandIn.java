// Stand-in for the push and presence server (outside code, not in the tree): keeps the active status settings and the push tokens that the app sends it on 127.0.0.1.
package com.facebook.fblibraries.push;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST /presence/settings takes the app's active status settings, a flat JSON object of booleans
 * (show_on_messenger, show_on_facebook), and answers with the values the server holds: a setting
 * it does not hold yet is taken from the request and kept. The request names no user, so the
 * server holds one user's settings. POST /push/register takes a form (provider, token) and keeps
 * the token as the provider's registered one. Start it with start(port) (0: any free port) and
 * point the settings mlite.presence.settings_url and mlite.push.register_url at it (useAsServer
 * does), or run main with a port.
 */
public final class PushServerStandIn implements AutoCloseable {
    private static final Pattern SETTING = Pattern.compile("\"(\\w+)\"\\s*:\\s*(true|false)");

    /** The bodies of the settings requests received. */
    public final List<String> settingsRequests = new CopyOnWriteArrayList<>();
    /** The registered push tokens, by provider. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Boolean> settings = new ConcurrentHashMap<>();
    private final HttpServer server;

    private PushServerStandIn(HttpServer server) {
        this.server = server;
    }

    public static PushServerStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PushServerStandIn standIn = new PushServerStandIn(server);
        server.createContext("/presence/settings", standIn::handleSettings);
        server.createContext("/push/register", standIn::handleRegister);
        server.start();
        return standIn;
    }

    public static void main(String[] args) throws Exception {
        PushServerStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("Push server on " + standIn.base());
        Thread.currentThread().join();
    }

    /** Points the app's settings mlite.presence.settings_url and mlite.push.register_url at this server. */
    public PushServerStandIn useAsServer() {
        System.setProperty("mlite.presence.settings_url", base() + "/presence/settings");
        System.setProperty("mlite.push.register_url", base() + "/push/register");
        return this;
    }

    /** Holds the setting's value, which the app then gets on its next sync. */
    public PushServerStandIn set(String name, boolean value) {
        settings.put(name, value);
        return this;
    }

    /** Stops the server; the app's settings no longer point at it. */
    @Override
    public void close() {
        System.clearProperty("mlite.presence.settings_url");
        System.clearProperty("mlite.push.register_url");
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handleSettings(HttpExchange exchange) throws IOException {
        String request = body(exchange);
        settingsRequests.add(request);
        for (Matcher setting = SETTING.matcher(request); setting.find(); ) {
            settings.putIfAbsent(setting.group(1), Boolean.parseBoolean(setting.group(2)));
        }
        StringJoiner answer = new StringJoiner(",", "{", "}");
        settings.forEach((name, value) -> answer.add("\"" + name + "\":" + value));
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void handleRegister(HttpExchange exchange) throws IOException {
        String provider = null;
        String token = null;
        for (String pair : body(exchange).split("&")) {
            String[] field = pair.split("=", 2);
            String value = field.length == 2 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "";
            if (field[0].equals("provider")) {
                provider = value;
            } else if (field[0].equals("token")) {
                token = value;
            }
        }
        // The app stores a token as registered only on a 2xx, so a form without both is refused.
        boolean complete = provider != null && token != null;
        if (complete) {
            tokens.put(provider, token);
        }
        exchange.sendResponseHeaders(complete ? 200 : 400, -1);
        exchange.close();
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
