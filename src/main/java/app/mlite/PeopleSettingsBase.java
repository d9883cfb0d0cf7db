package app.mlite;

import com.ralteria.mlite.peoplesettings.view.PeopleSettingsFragment;

/**
 * Adapter over the given string arrays that keeps the people settings fragment it was built for.
 */
public final class PeopleSettingsBase extends ArrayBaseAdapter {
    public final PeopleSettingsFragment fragment;

    public PeopleSettingsBase(PeopleSettingsFragment peopleSettingsFragment, String[]... strArr) {
        super(strArr);
        this.fragment = peopleSettingsFragment;
    }
}
