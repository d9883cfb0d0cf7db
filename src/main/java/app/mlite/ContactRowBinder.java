/*
 * Binds contact rows in the thread list. createViewHolder inflates the contact row layout into a
 * ViewHolderWrapper. bind pushes the item into its data binding and then sets the avatar's
 * accessibility text, action and click handling according to whether the thread is a group. Each
 * avatar click listener receives this binder, which holds the ThreadSettingsCallbacks.
 */
package app.mlite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralteria.mlite.profileimage.view.ProfileImage;

final public class ContactRowBinder implements ItemBinder {
    public final ThreadSettingsCallbacks listener;

    public ContactRowBinder(ThreadSettingsCallbacks threadSettingsCallbacks) {
        this.listener = threadSettingsCallbacks;
    }

    @Override
    public final void bind(ListViewHolder listViewHolder, ThreadListItem threadListItem) {
        // The casts assume this binder only receives ContactRowItem items in holders it created
        // itself; any other type throws ClassCastException.
        ViewHolderWrapper viewHolderWrapper = (ViewHolderWrapper) listViewHolder;
        ContactRowItem contactRowItem = (ContactRowItem) threadListItem;
        ContactRowViewBinding contactRowViewBinding = (ContactRowViewBinding) viewHolderWrapper.binding;
        contactRowViewBinding.bind(contactRowItem);
        ProfileImage view = contactRowViewBinding.avatar;
        // Only group avatars get a description, an accessibility action and a click listener.
        // These are cleared for other rows, so a reused holder does not keep them.
        if (contactRowItem.threadKey.isGroup()) {
            view.setContentDescription(view.getResources().getString(2131820825));
            AccessibilityCompat.setAccessibilityAction(view, new AccessibilityLabelAction(view.getResources().getString(2131821300)));
            // A new listener that holds this binder is created on every group bind.
            view.setOnClickListener(new ContactRowClickListener(this));
        } else {
            view.setContentDescription(null);
            view.setAccessibilityDelegate(null);
            view.setOnClickListener(null);
        }
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // The inflater is cloned in the parent's context, and the row is not attached to the
        // parent; the RecyclerView adds it itself.
        return new ViewHolderWrapper(BindingInflater.inflate(LayoutInflater.from(context).cloneInContext(context), 2131493195, viewGroup, false));
    }
}
