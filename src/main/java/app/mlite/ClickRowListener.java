package app.mlite;

import android.view.View;
import android.widget.CompoundButton;

/**
 * A tap on a settings row: a row with a control lets the control take it (a toggle flips its
 * switch); any other row is reported to clickCallback by its key.
 */
public final class ClickRowListener implements View.OnClickListener {
    public final SettingsListCallbacks callbacks;

    public ClickRowListener(SettingsListCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        SettingRow row = SettingsListModel.findRow(view);
        ClickPredicate control = row.control;
        if (control != null && control.accept(view)) {
            if (control instanceof ToggleRow) {
                CompoundButton toggle = view.findViewWithTag(control);
                if (toggle != null) {
                    toggle.setChecked(((ToggleRow) control).checked);
                }
            }
            return;
        }
        PreferenceClickCallback clickCallback = callbacks.clickCallback;
        if (clickCallback != null) {
            clickCallback.onClick(row.getKey());
        }
    }
}
