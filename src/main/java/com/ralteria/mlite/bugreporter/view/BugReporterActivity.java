package com.ralteria.mlite.bugreporter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mlite.ActivityLauncher;
import app.mlite.AttachmentAdapter;
import app.mlite.AttachmentStore;
import app.mlite.BugReportCancelListener;
import app.mlite.BugReportDoneListener;
import app.mlite.BugReportSubmitListener;

import com.ralteria.mlite.R;

/**
 * The problem report screen. Opened with a dialog body (extra_dialog_body, a string resource), as
 * after a link that the app could not read, it first shows that text; leaving the dialog goes back
 * to the inbox (Done) or closes the screen (cancel), each logged as a rejected report. Otherwise
 * the user writes the report, may attach files, and sends it ({@link BugReportSubmitListener}).
 */
public class BugReporterActivity extends AppCompatActivity {
    public static final String EXTRA_SOURCE = "com.ralteria.mlite.bugreporter.EXTRA_SOURCE";
    public static final String EXTRA_DIALOG_BODY = "extra_dialog_body";

    public String source;

    /** Opens the report screen from the given place; params go with the report's intent. */
    public static void launch(Context context, String source, Bundle params) {
        Intent intent = new Intent(context, BugReporterActivity.class).putExtra(EXTRA_SOURCE, source);
        if (params != null) {
            intent.putExtra("bug_report_params", params);
        }
        ActivityLauncher.startActivity(intent, context);
    }
    public final AttachmentStore attachmentStore = new AttachmentStore();
    public final AttachmentAdapter adapter = new AttachmentAdapter(attachmentStore);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getStringExtra(EXTRA_SOURCE);
        setContentView(R.layout.bug_reporter_activity);
        RecyclerView attachments = findViewById(R.id.bug_attachments);
        attachments.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        attachments.setAdapter(adapter);
        findViewById(R.id.bug_report_send).setOnClickListener(
                new BugReportSubmitListener(this, source, null));
        int dialogBody = getIntent().getIntExtra(EXTRA_DIALOG_BODY, 0);
        if (dialogBody != 0) {
            new AlertDialog.Builder(this)
                    .setMessage(dialogBody)
                    .setNegativeButton(android.R.string.ok, new BugReportDoneListener(this, source))
                    .setOnCancelListener(new BugReportCancelListener(this, source))
                    .show();
        }
    }
}
