/*
 * Gives the same string resource as the summary of any preference passed in.
 */
package app.mlite;

import android.text.TextUtils;

import androidx.preference.Preference;

public final class PreferenceSummaryProvider implements SummaryProvider {
    public static PreferenceSummaryProvider INSTANCE = new PreferenceSummaryProvider();

    @Override
    public final CharSequence getSummary(Preference preference) {
        // TextUtils.isEmpty(null) is true, so this branch runs on every call.
        if (TextUtils.isEmpty(null)) {
            return preference.getContext().getString(2131821179);
        }
        return null;
    }
}
