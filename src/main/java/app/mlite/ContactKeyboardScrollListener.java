/*
 * Hides the soft keyboard from the contact RecyclerView when its scroll state changes to dragging.
 */
package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.contact.view.ContactFragmentBase;

/**
 * A scroll listener that hides the keyboard while the user is scrolling.
 */
public final class ContactKeyboardScrollListener extends _0Gc {

    public final ContactFragmentBase fragment;

    public ContactKeyboardScrollListener(ContactFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleScrollStateChanged(RecyclerView recyclerView, final int newState) {
        // Any state other than 1 falls to the default case and leaves the keyboard as it is.
        switch (newState) {
            // dragging
            case 1:
                KeyboardUtils.hideSoftKeyboard(recyclerView);
                break;
            default:
                break;
        }

    }
}
