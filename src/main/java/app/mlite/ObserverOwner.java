package app.mlite;

import androidx.lifecycle.Observer;

import com.ralteria.mlite.oxygen.view.settings.OxygenSettingsFragment;

/** Rebuilds the terms of service settings rows whenever the agent publishes the stored state. */
public final class ObserverOwner implements Observer<Boolean> {
    public final OxygenSettingsFragment fragment;

    public ObserverOwner(OxygenSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean accepted) {
        OxygenSettingsFragment.bindRows(fragment, accepted != null && accepted);
    }
}
