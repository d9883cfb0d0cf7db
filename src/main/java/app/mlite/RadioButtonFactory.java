/*
 * RowIcon that builds a new MigRadioButton on each createView call and reports
 * MigRadioButton.class as the type of view it produces.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import com.facebook.mig.lite.controls.MigRadioButton;

public final class RadioButtonFactory implements RowIcon {
    @Override
    public View createView(Context context) {
        return new MigRadioButton(context);
    }

    @Override
    public Class getViewClass() {
        return MigRadioButton.class;
    }
}
