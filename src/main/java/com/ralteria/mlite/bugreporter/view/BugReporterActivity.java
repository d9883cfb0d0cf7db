package com.ralteria.mlite.bugreporter.view;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.mlite.BugReportCancelListener;
import app.mlite.BugReportDoneListener;

/**
 * The problem report screen. Opened with a dialog body (extra_dialog_body, a string resource), as
 * after a link that the app could not read, it first shows that text; leaving the dialog goes back
 * to the inbox (Done) or closes the screen (cancel), each logged as a rejected report.
 */
public class BugReporterActivity extends AppCompatActivity {
    public static final String EXTRA_SOURCE = "com.ralteria.mlite.bugreporter.EXTRA_SOURCE";
    public static final String EXTRA_DIALOG_BODY = "extra_dialog_body";

    public String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getStringExtra(EXTRA_SOURCE);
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
