/*
 * Callback that computes a summary for the preference it is given.
 */
package app.mlite;

import androidx.preference.Preference;

public interface PreferenceSummarySource {
    CharSequence getSummary(Preference preference);
}
