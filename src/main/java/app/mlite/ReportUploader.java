/*
 * Builds a multipart/form-data POST by hand. Each report property becomes a text part, then comes
 * an attempt part, then one binary part per attachment, each file read fully into memory, and
 * finally the closing boundary. upload counts a 2xx code as success and disconnects in every case.
 * IOExceptions from connecting, reading a file or getting the response pass to the caller.
 */
package app.mlite;

import android.net.Uri;

import com.facebook.acra.util.HttpConnectionProvider;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/** Posts one report, its fields and the files attached to it, to the report endpoint as a multipart form. */
public final class ReportUploader {
    public final Uri uri;
    public final HttpConnectionProvider connectionProvider;

    public ReportUploader(Uri uri, HttpConnectionProvider connectionProvider) {
        this.uri = uri;
        this.connectionProvider = connectionProvider;
    }

    /** Returns whether the server took the report (a 2xx answer). */
    public boolean upload(Properties report, Map<String, File> attachments, int attempt)
            throws IOException {
        // A random UUID in the boundary makes a clash with the content of a part unlikely.
        String boundary = "----lacrima" + UUID.randomUUID();
        HttpURLConnection connection = connectionProvider.getConnection(new URL(uri.toString()));
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // Closing the stream ends the body before the response code is asked for.
            try (OutputStream out = connection.getOutputStream()) {
                for (String key : report.stringPropertyNames()) {
                    writePart(out, boundary, key, null,
                            report.getProperty(key).getBytes(StandardCharsets.UTF_8));
                }
                writePart(out, boundary, "attempt", null,
                        Integer.toString(attempt).getBytes(StandardCharsets.UTF_8));
                if (attachments != null) {
                    for (Map.Entry<String, File> attachment : attachments.entrySet()) {
                        writePart(out, boundary, attachment.getKey(), attachment.getValue().getName(),
                                Files.readAllBytes(attachment.getValue().toPath()));
                    }
                }
                // The closing delimiter is the boundary followed by two extra dashes.
                out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // For example, 204 counts as sent, while 304 or 500 do not.
            return code >= 200 && code < 300;
        } finally {
            // Runs even when writing fails, so the connection is always released.
            connection.disconnect();
        }
    }

    private static void writePart(OutputStream out, String boundary, String name, String fileName,
            byte[] content) throws IOException {
        // Each part is --boundary, its headers, a blank line, the content and a CRLF; a field key
        // gives Content-Disposition: form-data; name="key" followed by a text Content-Type.
        StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"").append(name).append('"');
        if (fileName != null) {
            head.append("; filename=\"").append(fileName).append('"');
        }
        // Files go as octet-stream with their file name, and plain fields as UTF-8 text.
        head.append("\r\nContent-Type: ")
                .append(fileName != null ? "application/octet-stream" : "text/plain; charset=utf-8")
                .append("\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        out.write(content);
        out.write("\r\n".getBytes(StandardCharsets.UTF_8));
    }
}
