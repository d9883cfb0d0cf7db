/*
 * Makes a plain view a click target for a preference: a tap on the view runs the preference's own
 * click handling.
 */
package app.mlite;

import android.view.View;

import androidx.preference.Preference;

public final class PreferenceClickListener2 implements View.OnClickListener {
    public final Preference preference;

    public PreferenceClickListener2(Preference preference2) {
        this.preference = preference2;
    }

    @Override
    public final void onClick(View view) {
        // The click is logged before the preference handles it.
        ClickLogger.log(view);
        this.preference.performClick();
    }
}
