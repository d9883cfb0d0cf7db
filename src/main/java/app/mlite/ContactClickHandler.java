/*
 * Turns a click on a contact row into navigation, first casting the row to NamedRow. In a
 * ContactFragment it opens the one-to-one thread for the row's user. In a ComposerFragment it
 * hands the user's id, name, image uri and extra to ComposerFragment.open. Any other fragment type
 * ignores the click.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.composer.view.ComposerFragment;
import com.ralteria.mlite.contact.view.ContactFragment;
import com.ralteria.mlite.contact.view.ContactFragmentBase;

/** Handles clicks on the contact fragment. */
public final class ContactClickHandler implements MessageClickListener {

    public final ContactFragmentBase contactFragment;

    public ContactClickHandler(final ContactFragmentBase contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public final void onItemClick(final View view, final Object row) {
        // A row that is not a NamedRow throws ClassCastException here.
        final NamedRow item = (NamedRow) row;
        if (this.contactFragment instanceof ContactFragment) {
            final String threadId = item.getUserId();
            final String name = item.getName();
            // The row's user id becomes the thread id under the one-to-one prefix, and the row's
            // name is passed along with it.
            this.contactFragment.openThread(ThreadKey.create("ONE_TO_ONE:", threadId), name, false);
        } else if (this.contactFragment instanceof ComposerFragment) {
            ComposerFragment.open(
                    (ComposerFragment) this.contactFragment,
                    item.getUserId(),
                    item.getName(),
                    item.getImageUri(),
                    false,
                    item.getExtra());
        }
    }
}
