package app.mlite;

import com.ralteria.mlite.contact.view.ContactFragmentBase;

/**
 * Marks the contact list for a refresh when notified.
 */
public final class ContactRefreshFlagSetter extends DataChangeObserver {

    public final ContactFragmentBase fragment;

    public ContactRefreshFlagSetter(final ContactFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDataChanged() {
        // Only a flag is set here. ContactLayoutManager clears it after the next layout and starts
        // the load.
        super.onDataChanged();
        // The refresh runs after the next layout pass
        fragment.pendingRefresh = true;
    }
}
