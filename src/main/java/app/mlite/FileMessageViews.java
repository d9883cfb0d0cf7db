package app.mlite;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Binding of message_content_file_m4: a file row with its title and two progress indicators. */
public abstract class FileMessageViews extends BindingRoot {
    public final RelativeLayout rootLayout;
    public final ProgressM4Binding progressM4;
    public final TextView titleView;
    public final ProgressWithCancelBinding progressWithCancel;
    /** The picture of the file (its preview or type), which a tap opens. */
    public final ImageView thumbnail;

    protected FileMessageViews(BindingComponent bindingComponent, View root, RelativeLayout rootLayout,
            ProgressM4Binding progressM4, TextView titleView, ProgressWithCancelBinding progressWithCancel) {
        super(bindingComponent, root);
        this.rootLayout = rootLayout;
        this.progressM4 = progressM4;
        this.titleView = titleView;
        this.progressWithCancel = progressWithCancel;
        this.thumbnail = root.findViewById(R.id.file_thumbnail);
    }
}
