/*
 * Keeps the contacts tab fragment as the block dialog listener; it adds no callbacks of its own.
 */
package app.mlite;

import com.ralteria.mlite.contact.view.ContactFragment;

/** The contacts tab's block dialog listener. */
public final class BlockDialogCallbacks implements BlockDialogListener {
    public final ContactFragment fragment;

    public BlockDialogCallbacks(ContactFragment fragment) {
        this.fragment = fragment;
    }
}
