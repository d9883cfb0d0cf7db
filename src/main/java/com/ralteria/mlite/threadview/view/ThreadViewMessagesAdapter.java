package com.ralteria.mlite.threadview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.mlite.BindingViewHolder;
import app.mlite.CursorCallback;
import app.mlite.DownloadCallbacks;
import app.mlite.DownloadStarter;
import app.mlite.ImageRequestFactory;
import app.mlite.ListAdapterBase;
import app.mlite.ListViewHolder;
import app.mlite.MediaDownloadInfo;
import app.mlite.MediaDownloadJob;
import app.mlite.MediaLoadListener;
import app.mlite.MessageContentTextBinding;
import app.mlite.MessageListCursor;
import app.mlite.RowView;
import app.mlite.TimedName;

import com.ralteria.mlite.R;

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

    public ThreadViewMessagesAdapter() {
        setHasStableIds(true);
    }

    @Override
    public void onLoadFinished(Object result) {
        this.rows = result instanceof MessageListCursor ? (MessageListCursor) result : null;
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

    /** The text row's binding is made here: the app's layout-to-binding mapper is not in the build. */
    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new BindingViewHolder(new MessageContentTextBinding(null, view));
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        rows.moveToPosition(position);
        MessageContentTextBinding binding = (MessageContentTextBinding) ((BindingViewHolder) holder).binding;
        binding.messageText.setText(rows.getText());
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
