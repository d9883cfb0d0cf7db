package app.mlite;

import com.ralteria.mlite.contact.view.ContactFragmentBase;

/**
 * Binds the contact fragment to a fixed resource id.
 */
public final class ContactFragmentSetup extends SearchAgent {

    public final ContactFragmentBase fragment;

    public ContactFragmentSetup(ContactFragmentBase fragment, String key) {
        // The resource id is fixed and is passed to SearchAgent together with key.
        super(key, 2131296944);
        this.fragment = fragment;
    }
}
