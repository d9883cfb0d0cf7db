/*
 * Submits the bug report form on a background thread. The trimmed text from the input field, the
 * category and subject given at construction, and the attachment paths joined into one string are
 * passed to a BugReporterActivity$6 task.
 */
package app.mlite;

import android.view.View;
import android.widget.EditText;

import com.ralteria.mlite.R;
import com.ralteria.mlite.bugreporter.view.BugReporterActivity;
import com.ralteria.mlite.bugreporter.view.BugReporterActivity$6;

public final class BugReportSubmitListener implements View.OnClickListener {

    public final BugReporterActivity activity;
    public final String category;
    public final String subject;

    public BugReportSubmitListener(BugReporterActivity activity, String category, String subject) {
        this.activity = activity;
        this.category = category;
        this.subject = subject;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        EditText editText = (EditText) activity.findViewById(R.id.bug_user_input);
        // Because of the trim, input made only of whitespace counts as empty.
        String text = editText.getText().toString().trim();
        // check empty input early
        if (text.length() == 0) {
            ToastHelper.show(R.string.bug_reporter_empty_msg);
            return;
        }
        AttachmentStore storage = activity.attachmentStore;
        StringBuilder value = new StringBuilder();
        // Each path is followed by a semicolon, so paths a and b give "a;b;" with a trailing
        // separator. No paths give an empty string, which is passed on as null.
        for (String path : storage.paths) {
            value.append(path).append(";");
        }
        String mediaIds = value.toString();
        if (mediaIds.isEmpty()) {
            mediaIds = null;
        }

        BugReporterActivity$6 task = new BugReporterActivity$6(activity,
                text, category, subject, mediaIds);
        new Thread(task).start();
        // The list is cleared after the thread starts. The task already holds the joined string,
        // not the list, so clearing does not change what it sends.
        storage.paths.clear();
    }

}
