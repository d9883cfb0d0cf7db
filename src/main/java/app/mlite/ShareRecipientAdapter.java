package app.mlite;

import android.content.Context;
import android.widget.TextView;

import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.ArrayList;

/**
 * The conversations (or search results) of the share screen: each row shows its name, and
 * "Sent" once what is shared was sent into it.
 */
public final class ShareRecipientAdapter extends RecipientAdapter {
    /** The conversations already picked on this screen (the activity's live list). */
    public final ArrayList sentToThreads;

    public ShareRecipientAdapter(Context context, MessageClickListener clickListener, ArrayList sentToThreads) {
        super(context, R.layout.share_recipient_row, 0, clickListener);
        this.sentToThreads = sentToThreads;
    }

    /** The conversation a row stands for. */
    public static ThreadKey threadKeyOf(RowView row) {
        if (row instanceof SearchResult) {
            SearchResult result = (SearchResult) row;
            return result.getThreadType() == 1
                    ? ThreadKey.create("ONE_TO_ONE:", result.getId())
                    : new ThreadKey(result.getId());
        }
        return new ThreadKey(((NamedRow) row).getThreadKey());
    }

    @Override
    public void bindData(RowViewHolder holder, RowView rowView) {
        super.bindData(holder, rowView);
        String name = rowView instanceof SearchResult
                ? ((SearchResult) rowView).getDisplayName()
                : ((NamedRow) rowView).getName();
        ((TextView) holder.itemView.findViewById(R.id.share_recipient_name)).setText(name);
        boolean sent = sentToThreads.contains(threadKeyOf(rowView));
        ((TextView) holder.itemView.findViewById(R.id.share_recipient_status))
                .setText(sent ? R.string.share_recipient_sent : R.string.share_recipient_send);
    }
}
