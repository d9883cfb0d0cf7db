/*
 * Shows a thread settings header item: bind copies the item's title and subtitle into the two
 * views that the constructor keeps.
 */
package app.mlite;

import android.view.View;
import android.widget.TextView;

import com.facebook.mig.lite.text.MigTextView;

/** Binding of the thread settings name row: the thread's name over its subtitle. */
public abstract class ThreadHeaderViewBinding extends BindingRoot {
    public final MigTextView titleView;
    public final TextView subtitleView;

    protected ThreadHeaderViewBinding(BindingComponent bindingComponent, View root, MigTextView titleView,
            TextView subtitleView) {
        super(bindingComponent, root);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public void bind(ThreadHeaderItem item) {
        titleView.setText(item.title);
        subtitleView.setText(item.subtitle);
        // A null or empty subtitle is set to GONE rather than shown blank, so it takes no space
        // under the title. Any other text sets it back to VISIBLE, because each bind sets the
        // visibility again.
        subtitleView.setVisibility(item.subtitle == null || item.subtitle.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
