/*
 * Immutable wrapper holding a single ContactFragmentBase reference.
 */
package app.mlite;

import com.ralteria.mlite.contact.view.ContactFragmentBase;

public final class ContactFragmentWrapper {

    public final ContactFragmentBase fragment;

    public ContactFragmentWrapper(ContactFragmentBase fragment) {
        this.fragment = fragment;
    }
}
