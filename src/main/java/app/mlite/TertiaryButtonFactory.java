/*
 * RowIcon that builds a new MigTertiaryButton on each createView call and reports
 * MigTertiaryButton.class as the type of view it produces.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import com.facebook.mig.lite.button.MigTertiaryButton;

public final class TertiaryButtonFactory implements RowIcon {
    @Override
    public View createView(Context context) {
        return new MigTertiaryButton(context);
    }

    @Override
    public Class getViewClass() {
        return MigTertiaryButton.class;
    }
}
