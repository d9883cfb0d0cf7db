/*
 * Builds a multipart form from the captured report fields and posts it with a blocking OkHttp
 * call, so run must execute off the main thread. The outcome is then shown as a toast on the UI
 * thread, and only a successful response closes the activity. The message part is always sent,
 * while a null category, subject or source is left out of the form.
 */
package com.ralteria.mlite.bugreporter.view;

import android.widget.Toast;

import app.mlite.BugReportEndpoint;
import app.mlite.Logger;

import com.ralteria.mlite.R;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a problem report (the user's text, its category and subject, the screen it came from and
 * the attached files, given as paths each followed by ";") to the report endpoint, then tells the
 * user; a sent report closes the screen.
 */
public final class BugReporterActivity$6 implements Runnable {
    public final BugReporterActivity activity;
    public final String text;
    public final String category;
    public final String subject;
    public final String mediaPaths;

    public BugReporterActivity$6(BugReporterActivity activity, String text, String category,
                                 String subject, String mediaPaths) {
        this.activity = activity;
        this.text = text;
        this.category = category;
        this.subject = subject;
        this.mediaPaths = mediaPaths;
    }

    @Override
    public final void run() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("message", text);
        if (category != null) {
            body.addFormDataPart("category", category);
        }
        if (subject != null) {
            body.addFormDataPart("subject", subject);
        }
        if (activity.source != null) {
            body.addFormDataPart("source", activity.source);
        }
        if (mediaPaths != null) {
            // Splits the paths on ';'; for example, "a.jpg;b.jpg;" gives two parts because split
            // drops trailing empty strings, and empty or non-file entries are skipped below.
            for (String path : mediaPaths.split(";")) {
                File file = new File(path);
                if (!path.isEmpty() && file.isFile()) {
                    // Each file becomes its own "attachment" part, named after the file and sent
                    // as generic binary.
                    body.addFormDataPart("attachment", file.getName(),
                            RequestBody.create(file, MediaType.parse("application/octet-stream")));
                }
            }
        }
        Request request = new Request.Builder().url(BugReportEndpoint.url()).post(body.build()).build();
        boolean sent;
        // Try-with-resources closes the response; any status outside 200–299 counts as not sent.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            sent = response.isSuccessful();
        } catch (IOException e) {
            Logger.logException("BugReporterActivity", e, "report not sent");
            sent = false;
        }
        // Copied to a final local so the lambda can capture it.
        final boolean done = sent;
        activity.runOnUiThread(() -> {
            Toast.makeText(activity, done ? R.string.bug_report_sent : R.string.bug_report_failed,
                    Toast.LENGTH_LONG).show();
            // Only a sent report closes the screen; on failure the screen stays open.
            if (done) {
                activity.finish();
            }
        });
    }
}
