package app.mlite;

import com.ralteria.mlite.contact.view.ContactFragment;

/** Told by the block dialog of the contacts tab: a blocked person leaves the list, so it loads again. */
public final class ContactFragmentCallbacks implements FragmentListener {
    public final ContactFragment fragment;

    public ContactFragmentCallbacks(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserBlocked(String userId) {
        if (fragment.isAdded()) {
            fragment.reloadContacts();
        }
    }
}
