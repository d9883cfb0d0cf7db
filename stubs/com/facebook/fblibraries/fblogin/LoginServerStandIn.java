// Stand-in for the sign-in server (outside code, not in the tree): answers the app's login requests on 127.0.0.1 and grants a session only for an account registered with it and its password.
package com.facebook.fblibraries.fblogin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Login requests are form posts (credentials_type, email and password, or uid and access_token
 * for single sign-on). The answer is {"uid": ..., "access_token": ...}, or {"error": {"code": n}}
 * with 103 for an unknown user and 104 for a wrong password or token.
 */
public final class LoginServerStandIn {
    private final HttpServer server;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> userIds = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private LoginServerStandIn(HttpServer server) {
        this.server = server;
    }

    /** Listens on 127.0.0.1 at the port (0: any free port) under the path /auth/login. */
    public static LoginServerStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LoginServerStandIn standIn = new LoginServerStandIn(server);
        server.createContext("/auth/login", standIn::handle);
        server.start();
        return standIn;
    }

    /** The address that the setting mlite.login.url takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/auth/login";
    }

    /** Registers an account; returns its user id. */
    public String register(String userName, String password) {
        String userId = userIds.computeIfAbsent(userName, name -> String.valueOf(100000 + userIds.size()));
        passwords.put(userName, password);
        return userId;
    }

    /** The user whose session the token is, or null. */
    public String userOf(String token) {
        return tokens.get(token);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String answer;
        String type = form.getOrDefault("credentials_type", "");
        if (type.equals("sso")) {
            String uid = form.get("uid");
            String token = form.get("access_token");
            answer = uid != null && token != null && uid.equals(tokens.get(token)) ? session(uid) : error(104);
        } else {
            String userName = form.get("email");
            String expected = userName == null ? null : passwords.get(userName);
            if (expected == null) {
                answer = error(103);
            } else if (!type.equals("password") && !type.equals("personal_account_password_with_work_username")
                    || !expected.equals(form.get("password"))) {
                answer = error(104);
            } else {
                answer = session(userIds.get(userName));
            }
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String session(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return "{\"uid\":\"" + userId + "\",\"access_token\":\"" + token + "\"}";
    }

    private static String error(int code) {
        return "{\"error\":{\"code\":" + code + "}}";
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
