package com.ralteria.mlite.coreui.base;

import androidx.fragment.app.Fragment;

import app.mlite.ActionDispatcher;
import app.mlite.ActionDispatcherHost;

/** Base of the app's fragments. */
public abstract class MLiteBaseFragment extends Fragment {
    private ActionDispatcher actionDispatcher;

    /**
     * The dispatcher that asks for runtime permissions: the activity's when it shares one, else
     * one of this fragment's own.
     */
    public ActionDispatcher getActionDispatcher() {
        if (getActivity() instanceof ActionDispatcherHost) {
            return ((ActionDispatcherHost) getActivity()).getActionDispatcher();
        }
        if (this.actionDispatcher == null) {
            this.actionDispatcher = new ActionDispatcher(requireActivity());
        }
        return this.actionDispatcher;
    }
}
