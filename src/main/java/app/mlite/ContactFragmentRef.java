/*
 * Immutable reference to a ContactFragmentBase, exposed through the ThreadUpdate type.
 */
package app.mlite;

import com.ralteria.mlite.contact.view.ContactFragmentBase;

/** Reference to the contact fragment */
public final class ContactFragmentRef implements ThreadUpdate {

    public final ContactFragmentBase fragment;

    public ContactFragmentRef(ContactFragmentBase fragment) {
        this.fragment = fragment;
    }
}
