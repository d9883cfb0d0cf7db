package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

/** The message list's file index and the adapter told when it changes. */
public final class MessageListState {
    public final FileIndex index;
    public final RecyclerView.Adapter<?> adapter;

    public MessageListState(FileIndex index, RecyclerView.Adapter<?> adapter) {
        this.index = index;
        this.adapter = adapter;
    }
}
