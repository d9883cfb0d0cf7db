/*
 * Binds one person of the stories-and-active-now row to the inbox_thread_row layout. The
 * constructor takes the layout and name views from the two mapped binding slots. setVariable
 * stores the row reader or the header model by variable id, and executeBindings writes the name
 * from the reader's current row.
 */
package app.mlite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Binding of inbox_thread_row, a person of the stories-and-active-now row: the row (variable 11,
 * whose column 2 is the person's name) and the row's header model (variable 5).
 */
public final class InboxThreadRowBinding extends BindingRoot {
    public static final int VARIABLE_ROW = 11;
    public static final int VARIABLE_HEADER = 5;

    public final LinearLayout rootLayout;
    public final TextView nameView;
    public OffsetRowReader row;
    public StoryHeaderModel header;

    public InboxThreadRowBinding(BindingComponent bindingComponent, View view) {
        // Two binding slots are mapped; the private constructor relies on slot 0 being the root
        // layout and slot 1 the name view.
        this(bindingComponent, view, BindingRoot.mapBindings(bindingComponent, view, 2, null, null));
    }

    private InboxThreadRowBinding(BindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view);
        rootLayout = (LinearLayout) mapBindings[0];
        nameView = (TextView) mapBindings[1];
        rootLayout.setTag(null);
        nameView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == VARIABLE_ROW) {
            this.row = (OffsetRowReader) value;
            return true;
        }
        if (variableId == VARIABLE_HEADER) {
            this.header = (StoryHeaderModel) value;
            return true;
        }
        // False tells the caller that this binding has no variable with that id.
        return false;
    }

    @Override
    public void executeBindings() {
        OffsetRowReader current = this.row;
        // With no reader, or a closed one, the name view keeps whatever it last showed.
        if (current == null || current.isClosed()) {
            return;
        }
        current.ensureOpen();
        CQLResultSet resultSet = current.resultSet;
        // The reader's current position picks the row in the shared result set, and column 2 of
        // that row holds the name.
        nameView.setText(resultSet.getString(current.getPosition(), 2));
    }
}
