/*
 * Handles a Learn more tap from the warning text. position indexes items, and a warning without a
 * link does nothing. Otherwise the dialog closes and an ACTION_VIEW intent for the link starts;
 * host.dismisser is not called.
 */
package app.mlite;

import android.content.Intent;
import android.net.Uri;

import com.ralteria.mlite.block.view.groupwarning.GroupWarningDialogFragment;

import java.util.List;

/** A tap on one warning of the list: its page opens in the browser and the warning closes. */
public final class GroupWarningListListener {
    public final GroupWarningHost host;
    public final List<GroupWarningItem> items;
    public final GroupWarningDialogFragment fragment;

    public GroupWarningListListener(GroupWarningHost host, List<GroupWarningItem> items, GroupWarningDialogFragment fragment) {
        this.host = host;
        this.items = items;
        this.fragment = fragment;
    }

    public void onItemClick(int position) {
        String link = items.get(position).link;
        if (link == null || link.isEmpty()) {
            return;
        }
        fragment.dismiss();
        // NEW_TASK lets startActivity work when host.context is not an Activity.
        host.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
