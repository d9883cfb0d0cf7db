/*
 * Holds the views of a file message's layout, which a subclass hands to the constructor once;
 * every field is final, so a rebound message reuses the same views. Both this binding and the
 * nested FileMessageViews carry their own progress-with-cancel binding.
 */
package app.mlite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Binding of message_content_file: the file row, its details, the progress text and the included file views. */
public abstract class FileMessageHolder extends BindingRoot {
    public final LinearLayout fileRow;
    public final RelativeLayout fileDetails;
    public final TextView progressView;
    public final FileMessageViews fileViews;
    public final ProgressWithCancelBinding progressWithCancel;

    /**
     * The root view and binding component go to BindingRoot first; the remaining views are stored
     * exactly as passed, so a null argument stays null.
     */
    protected FileMessageHolder(BindingComponent bindingComponent, View root, LinearLayout fileRow,
            RelativeLayout fileDetails, TextView progressView, FileMessageViews fileViews,
            ProgressWithCancelBinding progressWithCancel) {
        super(bindingComponent, root);
        this.fileRow = fileRow;
        this.fileDetails = fileDetails;
        this.progressView = progressView;
        this.fileViews = fileViews;
        this.progressWithCancel = progressWithCancel;
    }
}
