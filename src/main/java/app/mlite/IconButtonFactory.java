/*
 * RowIcon that builds a new MigIconButton on each createView call and reports MigIconButton.class
 * as the type of view it produces.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import com.facebook.mig.lite.button.MigIconButton;

public final class IconButtonFactory implements RowIcon {
    @Override
    public View createView(Context context) {
        return new MigIconButton(context);
    }

    @Override
    public Class getViewClass() {
        return MigIconButton.class;
    }
}
