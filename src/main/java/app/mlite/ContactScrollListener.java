/*
 * Submits a ContactFragmentBase$9 task with false to BackgroundExecutor on every scroll callback
 * of the contact list.
 */
package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.contact.view.ContactFragmentBase;
import com.ralteria.mlite.contact.view.ContactFragmentBase$9;

/** Reloads contact list when the list is scrolled. */
public final class ContactScrollListener extends _0Gc {

    public final ContactFragmentBase fragment;

    public ContactScrollListener(final ContactFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.handleScrolled(recyclerView, dx, dy);
        // dx and dy are not inspected, so each callback submits its own task however small the
        // offset.
        BackgroundExecutor.execute(new ContactFragmentBase$9(
                this.fragment,
                false));
    }
}
