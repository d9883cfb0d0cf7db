package app.mlite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.R;

import java.util.HashSet;
import java.util.Set;

/**
 * The thread rows of the inbox, one per row of the thread list query, in the query's order. It
 * takes each load of the query (it is bound to the query's controller) and keeps the ids of the
 * threads whose other person is typing, for the typing dots.
 */
public final class ThreadListRecyclerAdapter extends ListAdapterBase implements CursorCallback {
    /** The typing dots of a row changed, nothing else. */
    public static final Object TYPING_PAYLOAD = new Object();

    public final Context context;
    public final ThreadListAdapter threadListAdapter;
    public final EventPublisher eventPublisher;
    public final FragmentDialogHelper dialogHelper;
    /** Null unless the realtime features are on. */
    public final RealtimeBinder realtimeBinder;
    public final SharedStore sharedStore;
    public final ThreadListViewConfig viewConfig = new ThreadListViewConfig();
    public final Set<String> typingThreadIds = new HashSet<>();
    /** The rows of the last load, null before the first. */
    public RowView rows;

    public ThreadListRecyclerAdapter(Context context, ThreadListAdapter threadListAdapter, EventPublisher eventPublisher,
            FragmentDialogHelper dialogHelper, RealtimeBinder realtimeBinder, SharedStore sharedStore) {
        this.context = context;
        this.threadListAdapter = threadListAdapter;
        this.eventPublisher = eventPublisher;
        this.dialogHelper = dialogHelper;
        this.realtimeBinder = realtimeBinder;
        this.sharedStore = sharedStore;
        setHasStableIds(true);
    }

    @Override
    public void onLoadFinished(Object result) {
        this.rows = result instanceof RowView ? (RowView) result : null;
        notifyDataSetChanged();
    }

    @Override
    public void onError() {
        this.rows = null;
        notifyDataSetChanged();
    }

    /** Redraws the typing dots of the shown rows. */
    public void refreshTyping() {
        int count = getItemCount();
        if (count > 0) {
            notifyItemRangeChanged(0, count, TYPING_PAYLOAD);
        }
    }

    @Override
    public int getItemCount() {
        RowView rowView = this.rows;
        if (rowView == null || rowView.isClosed()) {
            return 0;
        }
        return Math.min(rowView.getCount(), viewConfig.cursorState.limit);
    }

    @Override
    public long getItemId(int position) {
        RowView rowView = this.rows;
        rowView.moveToPosition(position);
        return rowView.getRowId();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.row_thread_list;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderBase(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        this.rows.moveToPosition(position);
        holder.itemView.setTag(this.rows.getRowId());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (realtimeBinder != null) {
            recyclerView.addOnScrollListener(realtimeBinder.scrollSetup.eventSource);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (realtimeBinder != null) {
            recyclerView.removeOnScrollListener(realtimeBinder.scrollSetup.eventSource);
        }
    }
}
