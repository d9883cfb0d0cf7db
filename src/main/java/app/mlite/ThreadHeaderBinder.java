/*
 * Binds the thread header row. The data binding receives the ThreadHeaderItem, and then, for group
 * threads only, the title view becomes clickable and gets an accessibility action. The
 * FragmentManager kept from construction stays on this binder, which each title click listener
 * receives along with the item.
 */
package app.mlite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentManager;

import com.facebook.mig.lite.text.MigTextView;

final public class ThreadHeaderBinder implements ItemBinder {
    public final FragmentManager cache;

    public ThreadHeaderBinder(FragmentManager fragmentManager) {
        this.cache = fragmentManager;
    }

    @Override
    public final void bind(ListViewHolder listViewHolder, ThreadListItem threadListItem) {
        ViewHolderWrapper viewHolderWrapper = (ViewHolderWrapper) listViewHolder;
        ThreadHeaderItem threadHeaderItem = (ThreadHeaderItem) threadListItem;
        ThreadHeaderViewBinding threadHeaderViewBinding = (ThreadHeaderViewBinding) viewHolderWrapper.binding;
        threadHeaderViewBinding.bind(threadHeaderItem);
        MigTextView migTextView = threadHeaderViewBinding.titleView;
        // Only group threads get a clickable title with an accessibility label. Because holders
        // are reused, a one-to-one row clears what an earlier group row set.
        if (threadHeaderItem.threadKey.isGroup()) {
            AccessibilityCompat.setAccessibilityAction(migTextView, new AccessibilityLabelAction(migTextView.getResources().getString(2131821508)));
            migTextView.setOnClickListener(new ThreadHeaderClickListener(this, threadHeaderItem));
        } else {
            migTextView.setOnClickListener(null);
            // setOnClickListener(null) leaves the view clickable, because an earlier listener
            // turned that flag on. This call clears it, so it has to come after the listener is
            // removed.
            migTextView.setClickable(false);
            migTextView.setAccessibilityDelegate(null);
        }
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // The inflater is cloned in the parent's context, and the row is not attached to the
        // parent.
        return new ViewHolderWrapper(BindingInflater.inflate(LayoutInflater.from(context).cloneInContext(context), 2131493197, viewGroup, false));
    }
}
