package app.mlite;

import androidx.preference.Preference;

/** Gives the summary line that a settings preference shows under its title. */
public interface SummaryProvider {
    CharSequence getSummary(Preference preference);
}
