package com.ralteria.mlite.threadview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.mlite.BindingViewHolder;
import app.mlite.CursorCallback;
import app.mlite.ListAdapterBase;
import app.mlite.ListViewHolder;
import app.mlite.MessageContentTextBinding;
import app.mlite.MessageListCursor;
import app.mlite.RowView;

import com.ralteria.mlite.R;

/**
 * The messages of a conversation, one text row per row of the message list query, newest first
 * (the list lays them out from the bottom). It takes each load of the query.
 */
public final class ThreadViewMessagesAdapter extends ListAdapterBase implements CursorCallback {
    /** The rows of the last load, null before the first. */
    public MessageListCursor rows;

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
    }
}
