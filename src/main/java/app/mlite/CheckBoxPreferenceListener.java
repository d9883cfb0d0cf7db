/*
 * Forwards each checked-state change of a compound button to the CheckBoxPreference given at
 * construction, with no filtering.
 */
package app.mlite;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;

/**
 * On every change, pushes the button's checked state into the preference.
 */
public final class CheckBoxPreferenceListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBoxPreference preference;

    public CheckBoxPreferenceListener(CheckBoxPreference checkBoxPreference) {
        this.preference = checkBoxPreference;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.preference.setChecked(z);
    }
}
