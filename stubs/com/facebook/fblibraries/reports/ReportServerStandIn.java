// Stand-in for the report servers (outside code, not in the tree): crash reports, Lacrima reports and problem reports, each posted as a multipart form to 127.0.0.1; keeps every report it takes.
package com.facebook.fblibraries.reports;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The three senders post alike: a multipart/form-data POST of the report's fields (the crash
 * uploader's STACK_TRACE and the like, the Lacrima uploader's report and attachments, the
 * problem report's message and source), and read only the status; a taken report is answered
 * 200. Start one server per setting with start(port) (0: any free port) and point the setting at
 * it with useAsCrashReportServer, useAsLacrimaServer or useAsBugReportServer, or run main with
 * the three ports.
 */
public final class ReportServerStandIn implements AutoCloseable {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** A report as posted. */
    public static final class Report {
        /** The form's fields by name (a file's bytes as UTF-8 text too). */
        public final Map<String, String> fields;
        /** The whole body as UTF-8 text. */
        public final String body;

        Report(Map<String, String> fields, String body) {
            this.fields = fields;
            this.body = body;
        }
    }

    /** The reports taken, in the order they came. */
    public final List<Report> reports = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private volatile int refusalStatus;
    private String property;

    private ReportServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Each server takes what is posted to any path: the setting names the one the app uses.
        server.createContext("/", this::handle);
        server.start();
    }

    public static ReportServerStandIn start(int port) throws IOException {
        return new ReportServerStandIn(port);
    }

    /** Runs the crash report, Lacrima and problem report servers on the given ports (in that order). */
    public static void main(String[] args) throws Exception {
        int[] ports = {8092, 8080, 8095};
        for (int i = 0; i < args.length && i < ports.length; i++) {
            ports[i] = Integer.parseInt(args[i]);
        }
        String base = "http://127.0.0.1:";
        start(ports[0]);
        System.out.println("Crash report server on " + base + ports[0] + "/mobile/orca_android_crash_logs/");
        start(ports[1]);
        System.out.println("Lacrima server on " + base + ports[1] + "/lacrima");
        start(ports[2]);
        System.out.println("Problem report server on " + base + ports[2] + "/bugreport");
        Thread.currentThread().join();
    }

    /** Points the setting mlite.crash_report.url (the crash log uploader's) at this server. */
    public ReportServerStandIn useAsCrashReportServer() {
        return use("mlite.crash_report.url", "/mobile/orca_android_crash_logs/");
    }

    /**
     * Points the setting mlite.lacrima.url at this server. The app reads it once, when its
     * Lacrima config class loads, so this comes before the app starts.
     */
    public ReportServerStandIn useAsLacrimaServer() {
        return use("mlite.lacrima.url", "/lacrima");
    }

    /** Points the setting mlite.bug_report.url (the report screen's) at this server. */
    public ReportServerStandIn useAsBugReportServer() {
        return use("mlite.bug_report.url", "/bugreport");
    }

    /** Refuses the next report with the status, once (it is not kept). */
    public void refuseNext(int status) {
        refusalStatus = status;
    }

    /** Stops the server; the app's setting no longer points at it. */
    @Override
    public void close() {
        if (property != null) {
            System.clearProperty(property);
        }
        server.stop(0);
    }

    private ReportServerStandIn use(String setting, String path) {
        property = setting;
        System.setProperty(setting, "http://127.0.0.1:" + server.getAddress().getPort() + path);
        return this;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The senders only post; another method is not a report.
        int status = 405;
        if ("POST".equals(exchange.getRequestMethod())) {
            status = refusalStatus;
            refusalStatus = 0;
            if (status == 0) {
                status = 200;
                reports.add(new Report(fields(exchange.getRequestHeaders().getFirst("Content-Type"), body), body));
            }
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    /** The fields of a multipart/form-data body by name; none for another kind of body. */
    private static Map<String, String> fields(String contentType, String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return fields;
        }
        // Each part lies between two delimiter lines: its headers, a blank line, then its content
        // and the line break that ends it.
        String delimiter = "--" + contentType.substring(at + "boundary=".length());
        for (String part : body.split(Pattern.quote(delimiter))) {
            int content = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(part);
            if (content >= 0 && name.find() && name.start() < content) {
                fields.put(name.group(1), part.substring(content + 4, Math.max(content + 4, part.length() - 2)));
            }
        }
        return fields;
    }
}
