// Stand-in for the graph server (outside code, not in the tree): answers the app's graph requests on 127.0.0.1 from the contacts, pictures, conversations, sessions, unseen counts, gatekeepers and experiments it is given, and serves the consent page.
package com.facebook.fblibraries.graph;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stored GraphQL queries come as GET /graphql with query_name and query_params (JSON); the answer
 * is a flatbuffer: "contact_fetch" a page of the contacts (count, cursor), "entity_search" the
 * contacts and conversations whose name holds the query, "initial_profile_fetch" the profile of
 * the user whose token the request carries. GET /me?fields=gatekeepers (or quick_experiments)
 * answers {"gatekeepers": {name: on}}; POST /me/contacts keeps the uploaded numbers.
 * POST /method/auth.getSessionforApp gives a new token of the user of access_token;
 * POST /{user id}/messenger_accounts answers each of the accounts (uid, session_token) with its
 * unseen count, or has_valid_token false when the token is not that account's. GET /picture/{id}
 * serves a contact's picture (the URL its contact pages give). /gdpr/consent is the consent page
 * (an Accept link while the user has not consented); /gdpr/consent/accept keeps the consent and
 * redirects to /gdpr/close, the URL that ends the app's consent flow.
 */
public final class GraphServerStandIn {
    private static final byte[] INVALID_TOKEN = "{\"error\":{\"code\":190}}".getBytes(StandardCharsets.UTF_8);
    private final HttpServer server;
    private final Map<String, String> contacts = new LinkedHashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    /** By user id: the unseen count and when it last changed. */
    private final Map<String, long[]> unseenCounts = new HashMap<>();
    private final Map<String, String[]> conversations = new LinkedHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Boolean>> switches = new ConcurrentHashMap<>();
    /** The contact uploads received, each the JSON array of numbers sent. */
    public final Queue<String> uploads = new ConcurrentLinkedQueue<>();
    /** The ids of the pictures asked for, in turn (those it does not hold too). */
    public final Queue<String> picturesAsked = new ConcurrentLinkedQueue<>();
    private Function<String, String> tokenOwners = token -> null;
    private boolean consented;

    private GraphServerStandIn(HttpServer server) {
        this.server = server;
    }

    /** Listens on 127.0.0.1 at the port (0: any free port). */
    public static GraphServerStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        GraphServerStandIn standIn = new GraphServerStandIn(server);
        server.createContext("/", standIn::handle);
        server.createContext("/picture/", standIn::picture);
        server.createContext("/gdpr/", standIn::consentPage);
        server.start();
        return standIn;
    }

    public static void main(String[] args) throws Exception {
        GraphServerStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8094);
        System.out.println("Graph server on " + standIn.url());
        Thread.currentThread().join();
    }

    /** The address that the setting mlite.graph.url takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void contact(String userId, String name) {
        contacts.put(userId, name);
    }

    /** The contact's profile picture (the image's bytes). */
    public synchronized void picture(String userId, byte[] image) {
        pictures.put(userId, image);
    }

    /** A group conversation by its thread id, with its name and members (contact ids). */
    public synchronized void conversation(String threadId, String name, String... memberIds) {
        conversations.put(threadId, new String[] {name, String.join(",", memberIds)});
    }

    /** The user that holds the access token. */
    public void session(String token, String userId) {
        sessions.put(token, userId);
    }

    /** Where the users of tokens not given through session() are asked (the sign-in server). */
    public void sessions(Function<String, String> owners) {
        tokenOwners = owners;
    }

    /** The user's unseen message count, changed now. */
    public synchronized void unseenCount(String userId, int count) {
        unseenCounts.put(userId, new long[] {count, System.currentTimeMillis()});
    }

    /** Whether the user has accepted the consent page. */
    public synchronized boolean consented() {
        return consented;
    }

    /** Sets a value of a store: "gatekeepers" or "quick_experiments". */
    public void set(String store, String name, boolean on) {
        switches.computeIfAbsent(store, s -> new ConcurrentHashMap<>()).put(name, on);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            answer(exchange);
        } catch (JSONException e) {
            send(exchange, 400, new byte[0]);
        }
    }

    private void answer(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? null : auth.replaceFirst("^OAuth ", "");
        String userId = user(token);
        Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
        form.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        // The token of the app's new session belongs to the user of access_token.
        String appUser = path.equals("/method/auth.getSessionforApp") ? user(form.get("access_token")) : userId;
        byte[] body;
        if (userId == null || appUser == null) {
            send(exchange, 401, INVALID_TOKEN);
            return;
        } else if (path.equals("/graphql")) {
            JSONObject params = new JSONObject(form.getOrDefault("query_params", "{}"));
            Object[] answer = graphql(form.getOrDefault("query_name", ""), params, userId);
            if (answer == null) {
                send(exchange, 400, new byte[0]);
                return;
            }
            body = flatbuffer(answer);
        } else if (path.equals("/me")) {
            String store = form.getOrDefault("fields", "");
            JSONObject values = new JSONObject(switches.getOrDefault(store, Map.of()));
            body = new JSONObject().put(store, values).toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/me/contacts")) {
            uploads.add(form.getOrDefault("numbers", "[]"));
            body = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/me/contact_upload_settings")) {
            body = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/method/auth.getSessionforApp")) {
            String appToken = form.getOrDefault("new_app_id", "app") + "-" + UUID.randomUUID();
            sessions.put(appToken, appUser);
            body = new JSONObject().put("access_token", appToken).toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/" + userId + "/messenger_accounts")) {
            body = unseenCounts(new JSONArray(form.getOrDefault("accounts", "[]"))).toString().getBytes(StandardCharsets.UTF_8);
        } else {
            send(exchange, 404, new byte[0]);
            return;
        }
        send(exchange, 200, body);
    }

    /** The user that holds the token, or null. */
    public String user(String token) {
        return token == null ? null : sessions.containsKey(token) ? sessions.get(token) : tokenOwners.apply(token);
    }

    /** Each account's unseen count and its times, for the accounts whose session token is theirs. */
    private synchronized JSONArray unseenCounts(JSONArray accounts) throws JSONException {
        JSONArray answer = new JSONArray();
        for (int i = 0; i < accounts.length(); i++) {
            String uid = accounts.getJSONObject(i).getString("uid");
            JSONObject account = new JSONObject().put("uid", uid);
            if (uid.equals(user(accounts.getJSONObject(i).optString("session_token", null)))) {
                long[] unseen = unseenCounts.getOrDefault(uid, new long[2]);
                account.put("has_valid_token", true).put("unseen_count", unseen[0])
                        .put("last_update_time", unseen[1]).put("timestamp", System.currentTimeMillis());
            } else {
                account.put("has_valid_token", false);
            }
            answer.put(account);
        }
        return answer;
    }

    /** A contact's picture, or 404 for one it does not hold. */
    private void picture(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/picture/".length());
        picturesAsked.add(id);
        byte[] image;
        synchronized (this) {
            image = pictures.get(id);
        }
        send(exchange, image == null ? 404 : 200, image == null ? new byte[0] : image);
    }

    /** The consent page, which shows an Accept link until the user accepts. */
    private void consentPage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/gdpr/consent/accept")) {
            synchronized (this) {
                consented = true;
            }
            exchange.getResponseHeaders().add("Location", url() + "/gdpr/close");
            send(exchange, 302, new byte[0]);
        } else if (path.equals("/gdpr/consent")) {
            String page = consented() ? "<p>You have consented.</p>" : "<a href=\"consent/accept\">Accept</a>";
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            send(exchange, 200, page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    /** The answer to a stored query as a table (see flatbuffer), or null for a query it does not know. */
    private synchronized Object[] graphql(String queryName, JSONObject params, String userId) throws JSONException {
        switch (queryName) {
            case "contact_fetch": {
                List<Object> page = new ArrayList<>();
                List<String> ids = new ArrayList<>(contacts.keySet());
                ids.remove(userId);
                int from = params.has("cursor") ? Integer.parseInt(params.getString("cursor")) : 0;
                int to = Math.min(ids.size(), from + params.optInt("count", 15));
                for (String id : ids.subList(Math.min(from, to), to)) {
                    page.add(table(1, contacts.get(id), 2, table(0, url() + "/picture/" + id),
                            3, table(0, true, 6, id, 8, "ARE_FRIENDS")));
                }
                Object[] pageInfo = table(0, to < ids.size(), 1, String.valueOf(to));
                return table(0, table(0, pageInfo, 1, page));
            }
            case "entity_search": {
                String query = params.optString("query").toLowerCase(Locale.ROOT);
                JSONArray types = params.optJSONArray("entity_types");
                String wanted = types == null ? "user" : types.toString();
                List<Object> results = new ArrayList<>();
                for (Map.Entry<String, String> contact : contacts.entrySet()) {
                    if (wanted.contains("\"user\"") && !contact.getKey().equals(userId)
                            && contact.getValue().toLowerCase(Locale.ROOT).contains(query)) {
                        results.add(table(7, contact.getKey(), 8, contact.getValue(), 10, "ARE_FRIENDS"));
                    }
                }
                for (Map.Entry<String, String[]> thread : conversations.entrySet()) {
                    String name = thread.getValue()[0];
                    if (wanted.contains("\"group_thread\"") && name.toLowerCase(Locale.ROOT).contains(query)) {
                        List<Object> members = new ArrayList<>();
                        for (String member : thread.getValue()[1].split(",")) {
                            members.add(table(0, table(1, member, 2, contacts.getOrDefault(member, member))));
                        }
                        results.add(table(9, name, 12, members, 14, table(0, thread.getKey())));
                    }
                }
                int count = params.optInt("count", results.size());
                return table(0, table(0, results.subList(0, Math.min(count, results.size()))));
            }
            case "initial_profile_fetch":
                return table(0, table(4, userId, 5, contacts.get(userId), 6, table()));
            default:
                return null;
        }
    }

    /** A table: field indexes and their values in turn (a String, Boolean, table, or List of them). */
    private static Object[] table(Object... indexesAndValues) {
        int size = 0;
        for (int i = 0; i < indexesAndValues.length; i += 2) {
            size = Math.max(size, (Integer) indexesAndValues[i] + 1);
        }
        Object[] fields = new Object[size];
        for (int i = 0; i < indexesAndValues.length; i += 2) {
            fields[(Integer) indexesAndValues[i]] = indexesAndValues[i + 1];
        }
        return fields;
    }

    /** Writes the root table as a flatbuffer (little-endian; each reference points forward). */
    private static byte[] flatbuffer(Object[] root) {
        ByteBuffer out = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN).putInt(0);
        out = write(out, 0, root);
        return Arrays.copyOf(out.array(), out.position());
    }

    /** Appends the value at the end of out and points the reference at slot to it. */
    private static ByteBuffer write(ByteBuffer out, int slot, Object value) {
        out = room(out, 64);
        while (out.position() % 4 != 0) {
            out.put((byte) 0);
        }
        int at;
        if (value instanceof String) {
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            out = room(out, bytes.length + 8);
            at = out.position();
            out.putInt(bytes.length).put(bytes).put((byte) 0);
        } else if (value instanceof List) {
            List<?> items = (List<?>) value;
            out = room(out, 4 + 4 * items.size());
            at = out.position();
            out.putInt(items.size());
            out.position(at + 4 + 4 * items.size());
            for (int i = 0; i < items.size(); i++) {
                out = write(out, at + 4 + 4 * i, items.get(i));
            }
        } else {
            Object[] fields = (Object[]) value;
            out = room(out, 12 + 6 * fields.length);
            int vtable = out.position();
            out.putShort((short) (4 + 2 * fields.length)).position(vtable + 4 + 2 * fields.length);
            while (out.position() % 4 != 0) {
                out.put((byte) 0);
            }
            at = out.position();
            out.putInt(at - vtable);
            for (int i = 0; i < fields.length; i++) {
                if (fields[i] != null) {
                    out.putShort(vtable + 4 + 2 * i, (short) (out.position() - at));
                    out.putInt(Boolean.TRUE.equals(fields[i]) ? 1 : 0);
                }
            }
            out.putShort(vtable + 2, (short) (out.position() - at));
            for (int i = 0; i < fields.length; i++) {
                if (fields[i] != null && !(fields[i] instanceof Boolean)) {
                    out = write(out, at + out.getShort(vtable + 4 + 2 * i), fields[i]);
                }
            }
        }
        out.putInt(slot, at - slot);
        return out;
    }

    /** out, or a copy of it with at least extra bytes free. */
    private static ByteBuffer room(ByteBuffer out, int extra) {
        if (out.remaining() >= extra) {
            return out;
        }
        ByteBuffer bigger = ByteBuffer.allocate(Math.max(out.capacity() * 2, out.position() + extra)).order(ByteOrder.LITTLE_ENDIAN);
        bigger.put(out.array(), 0, out.position());
        return bigger;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> values = new HashMap<>();
        for (String pair : form == null ? new String[0] : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
