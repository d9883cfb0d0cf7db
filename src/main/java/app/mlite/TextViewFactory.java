/*
 * RowIcon that builds a new MigTextView on each call. The view is set to duplicate its parent's
 * drawable state, so it takes pressed and selected states from the row it sits in.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import com.facebook.mig.lite.text.MigTextView;

public final class TextViewFactory implements RowIcon {
    @Override
    public View createView(Context context) {
        MigTextView migTextView = new MigTextView(context);
        migTextView.setDuplicateParentStateEnabled(true);
        return migTextView;
    }

    @Override
    public Class getViewClass() {
        return MigTextView.class;
    }
}
