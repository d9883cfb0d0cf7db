/*
 * RowIcon that builds a new MigCheckBox on each createView call and reports MigCheckBox.class as
 * the type of view it produces.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import com.facebook.mig.lite.controls.MigCheckBox;

public final class CheckBoxFactory implements RowIcon {
    @Override
    public View createView(Context context) {
        return new MigCheckBox(context);
    }

    @Override
    public Class getViewClass() {
        return MigCheckBox.class;
    }
}
