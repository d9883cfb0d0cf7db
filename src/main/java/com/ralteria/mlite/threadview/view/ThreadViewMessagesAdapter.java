package com.ralteria.mlite.threadview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.mlite.ContextLookup;
import app.mlite.CursorCallback;
import app.mlite.DownloadCallbacks;
import app.mlite.DownloadStarter;
import app.mlite.FragmentHost;
import app.mlite.ImageRequestFactory;
import app.mlite.ListAdapterBase;
import app.mlite.ListViewHolder;
import app.mlite.MediaDownloadInfo;
import app.mlite.MediaDownloadJob;
import app.mlite.MediaLoadListener;
import app.mlite.MessageContentTextBinding;
import app.mlite.MessageDecorationReactionBinding;
import app.mlite.MessageDecorationSeenHeadsBinding;
import app.mlite.MessageLongPressListener;
import app.mlite.MessageListCursor;
import app.mlite.MessageSeenHeads;
import app.mlite.ReactionSummaryBinder;
import app.mlite.RowView;
import app.mlite.SeenHeadsViewFactory;
import app.mlite.TimedName;
import app.mlite.ViewUpdater;

import com.ralteria.mlite.R;
import com.ralteria.mlite.reactions.view.ReactionView;

import java.util.Collections;
import java.util.List;

/**
 * The messages of a conversation, one text row per row of the message list query, newest first
 * (the list lays them out from the bottom). It takes each load of the query.
 */
public final class ThreadViewMessagesAdapter extends ListAdapterBase implements CursorCallback {
    /** The rows of the last load, null before the first. */
    public MessageListCursor rows;
    /** The screen that shows the list; a download opens the viewer only while it is active. */
    public ImageRequestFactory viewerHost;
    /** The callbacks of the last media tap, held here while its download runs (the download holds them weakly). */
    public MediaLoadListener mediaCallbacks;
    /** The other participants' read watermarks and pictures, loaded with the rows (see MessageSeenHeads). */
    public List<Object[]> readers = Collections.emptyList();

    public ThreadViewMessagesAdapter() {
        setHasStableIds(true);
    }

    @Override
    public void onLoadFinished(Object result) {
        this.rows = result instanceof MessageListCursor ? (MessageListCursor) result : null;
        this.readers = rows != null && rows.moveToFirst()
                ? MessageSeenHeads.loadReaders(rows.getThreadKey()) : Collections.<Object[]>emptyList();
        notifyDataSetChanged();
    }

    @Override
    public void onError() {
        this.rows = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        RowView rowView = this.rows;
        return rowView == null || rowView.isClosed() ? 0 : rowView.getCount();
    }

    @Override
    public long getItemId(int position) {
        rows.moveToPosition(position);
        return rows.getRowId();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.message_content_text;
    }

    /**
     * The text row's binding is made here (the app's layout-to-binding mapper is not in the build),
     * with the message's reactions under it.
     */
    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        View text = inflater.inflate(viewType, row, false);
        row.addView(text);
        View reactions = inflater.inflate(R.layout.message_decoration_reaction, row, false);
        row.addView(reactions, new LinearLayout.LayoutParams(-2, -2));
        View seenHeads = inflater.inflate(R.layout.message_decoration_seen_heads, row, false);
        row.addView(seenHeads);
        return new MessageRowHolder(row, new MessageContentTextBinding(null, text),
                new MessageDecorationReactionBinding(null, reactions), new MessageDecorationSeenHeadsBinding(null, seenHeads));
    }

    /** A message row: its text and its reactions. */
    public static final class MessageRowHolder extends ListViewHolder {
        public final MessageContentTextBinding text;
        public final MessageDecorationReactionBinding reactions;
        /** Who has read up to this message, and the updater that shows their heads in the row's seen-heads layout. */
        public final MessageSeenHeads seenHeads = new MessageSeenHeads();
        public final LinearLayout seenHeadsLayout;
        public final ViewUpdater seenHeadsUpdater;

        public MessageRowHolder(View row, MessageContentTextBinding text, MessageDecorationReactionBinding reactions,
                MessageDecorationSeenHeadsBinding seenHeads) {
            super(row);
            this.text = text;
            this.reactions = reactions;
            this.seenHeadsLayout = seenHeads.seenHeadsLayout;
            this.seenHeadsUpdater = SeenHeadsViewFactory.create(row.getResources(), this.seenHeads, seenHeadsLayout, true);
        }
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        // Rows are newest first: the row above this one is the newer message.
        long newer = position > 0 && rows.moveToPosition(position - 1) ? rows.getTimestamp() : Long.MAX_VALUE;
        rows.moveToPosition(position);
        MessageRowHolder row = (MessageRowHolder) holder;
        row.text.messageText.setText(rows.getText());
        row.seenHeads.setReaders(readers, rows.getTimestamp(), newer);
        row.seenHeadsLayout.setVisibility(row.seenHeads.isEmpty() ? View.GONE : View.VISIBLE);
        row.seenHeadsUpdater.refresh();
        ReactionView reactionView = row.reactions.reactionView;
        String reactions = rows.getReactions();
        reactionView.setText(null);
        reactionView.setOnClickListener(null);
        reactionView.setHasReactions(reactions != null);
        if (reactions != null) {
            // A tap on the reactions opens who reacted, over the conversation.
            FragmentActivity activity = ContextLookup.find(reactionView.getContext(), FragmentActivity.class);
            ReactionSummaryBinder.bindReactionSummary(new FragmentHost(activity.getSupportFragmentManager()),
                    reactionView, rows.getMessageId(), reactions);
        }
        holder.itemView.setOnLongClickListener(new MessageLongPressListener(rows, position));
        holder.itemView.setOnClickListener(rows.getUrl() == null ? null
                : v -> openMedia(v.getContext(), holder.getAdapterPosition()));
    }

    /** A tap on a photo or video message downloads its media and opens it in the media viewer. */
    private void openMedia(Context context, int position) {
        MessageListCursor row = new MessageListCursor(rows.resultSet);
        if (!row.moveToPosition(position)) {
            return;
        }
        MediaDownloadJob job = new MediaDownloadJob(
                new MediaDownloadInfo(row.getMessageId(), row.getThreadKey(), row.getUrl()), row.getMimeType());
        this.mediaCallbacks = new DownloadCallbacks(null, row, new TimedName("thread_view", System.currentTimeMillis()));
        new DownloadStarter(job, context, viewerHost, mediaCallbacks).startDownload();
    }
}
