/*
 * RowIcon that builds a new MigSwitch on each createView call and reports MigSwitch.class as the
 * type of view it produces.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import com.facebook.mig.lite.controls.MigSwitch;

public final class SwitchFactory implements RowIcon {
    @Override
    public View createView(Context context) {
        return new MigSwitch(context);
    }

    @Override
    public Class getViewClass() {
        return MigSwitch.class;
    }
}
