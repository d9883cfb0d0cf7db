/*
 * Gives a list preference's selected entry as its summary, or a fixed string resource when that
 * entry is empty or null.
 */
package app.mlite;

import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

public final class ListPreferenceSummaryProvider implements SummaryProvider {
    public static ListPreferenceSummaryProvider INSTANCE = new ListPreferenceSummaryProvider();

    @Override
    public final CharSequence getSummary(Preference preference) {
        // A preference that is not a ListPreference throws ClassCastException here.
        ListPreference listPreference = (ListPreference) preference;
        if (TextUtils.isEmpty(listPreference.getEntry())) {
            return preference.getContext().getString(2131821179);
        }
        return listPreference.getEntry();
    }
}
