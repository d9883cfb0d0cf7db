/*
 * Vertical LinearLayoutManager for the contact list that turns a pending refresh into background
 * work. ContactRefreshFlagSetter sets the fragment's pendingRefresh flag when data changes. After
 * each layout pass, if the flag is set, it is cleared and a ContactFragmentBase$9 task with true
 * is submitted to BackgroundExecutor.
 */
package app.mlite;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.contact.view.ContactFragmentBase;
import com.ralteria.mlite.contact.view.ContactFragmentBase$9;

/**
 * Runs a pending contact list refresh once the layout has been done.
 */
public final class ContactLayoutManager extends LinearLayoutManager {

    public final ContactFragmentBase fragment;

    public ContactLayoutManager(final ContactFragmentBase fragment) {
        // vertical orientation, not reversed
        super(fragment.getContext(), 1, false);
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State recyclerState) {
        // The normal layout runs first, so the task is queued only after the children have been
        // placed.
        super.onLayoutChildren(recycler, recyclerState);
        if (fragment.pendingRefresh) {
            // Cleared before submitting, so later layout passes queue nothing more until the flag
            // is set again.
            fragment.pendingRefresh = false;
            BackgroundExecutor.execute(new ContactFragmentBase$9(
                    fragment,
                    true));
        }
    }
}
