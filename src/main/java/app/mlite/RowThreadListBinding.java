package app.mlite;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of the row_thread_list layout: it holds the layout's root view, on which it is stored,
 * and shows the texts of its thread row binder (variable 5) in the title, snippet and time.
 */
public final class RowThreadListBinding extends BindingRoot {
    public final TruncatingTextView title;
    public final TextView snippet;
    public final TextView time;
    public ThreadRowBinder threadRowBinder;

    public RowThreadListBinding(BindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        title = root.findViewById(R.id.thread_title);
        snippet = root.findViewById(R.id.thread_snippet);
        time = root.findViewById(R.id.thread_time);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 5) {
            return false;
        }
        threadRowBinder = (ThreadRowBinder) value;
        return true;
    }

    @Override
    public void executeBindings() {
        ThreadRowBinder binder = threadRowBinder;
        if (binder == null) {
            return;
        }
        title.setText(binder.title);
        snippet.setText(binder.snippet);
        time.setText(binder.time);
        // An unread thread shows its name and last message in bold.
        int style = binder.unread ? Typeface.BOLD : Typeface.NORMAL;
        title.setTypeface(null, style);
        snippet.setTypeface(null, style);
    }
}
