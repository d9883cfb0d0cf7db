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
import app.mlite.BugAttachmentRenderer;
import app.mlite.BugReportCancelListener;
import app.mlite.BugReportDoneListener;
import app.mlite.BugReportSubmitListener;
import app.mlite.BugReporterMediaListener;
import app.mlite.ImagePickerClickListener;
import app.mlite.PickerLauncher;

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
    private static final int REQUEST_PICK_IMAGE = 1;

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
    /** Picks the images that are attached to the report. */
    public final BugAttachmentRenderer bundleListener =
            new BugAttachmentRenderer(this, REQUEST_PICK_IMAGE, new BugReporterMediaListener(this));

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PickerLauncher.deliver(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getStringExtra(EXTRA_SOURCE);
        setContentView(R.layout.bug_reporter_activity);
        RecyclerView attachments = findViewById(R.id.bug_attachments);
        attachments.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        attachments.setAdapter(adapter);
        findViewById(R.id.bug_report_add_image).setOnClickListener(new ImagePickerClickListener(this));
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
