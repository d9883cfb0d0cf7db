/*
 * Handles a tap on a share-screen row. It maps the row to its conversation key and skips
 * conversations already in the activity's sent list. Otherwise it asks the activity to add the
 * recipient, then redraws the recipient list so each row's Sent/Send label is read again.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.share.view.ShareActivity;
import com.ralteria.mlite.share.view.ShareFragment;

/** A tap on a conversation of the share screen: what is shared is sent into it, once. */
public final class ShareRecipientCallback implements MessageClickListener {
    public final ShareFragment fragment;

    public ShareRecipientCallback(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, Object item) {
        ShareActivity activity = (ShareActivity) fragment.getActivity();
        // A fragment without an activity drops the tap.
        if (activity == null) {
            return;
        }
        ThreadKey threadKey = ShareRecipientAdapter.threadKeyOf((RowView) item);
        if (activity.sentToThreads.contains(threadKey)) {
            return;
        }
        activity.addRecipient(threadKey);
        fragment.recipientAdapter.notifyDataSetChanged();
    }
}
