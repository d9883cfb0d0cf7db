package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.msys.mci.CQLResultSet;
import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.notify.MLiteMessageNotificationManager;
import com.ralteria.mlite.threadlist.plugins.core.archivemenuitem.ArchiveConversationDialogFragment;
import com.ralteria.mlite.threadlist.plugins.core.deletemenuitem.DeleteConversationDialogFragment;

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
    /** Columns of the thread list query (stored query "android_mlite_thread_list"). */
    public static final int COLUMN_THREAD_KEY = 1;
    public static final int COLUMN_THREAD_NAME = 4;
    public static final int COLUMN_THREAD_PICTURE = 6;
    public static final int COLUMN_MUTE_EXPIRE_TIME = 18;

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
    /** The same rows as the row holder binds them, with their times. */
    public TimedRow timedRows;
    /** Makes and binds each row's views (ThreadRowBinder); the clicks stay with this adapter. */
    public final ThreadViewHolder threadViewHolder;
    /** Asks for more conversations when a row near the end of the list is bound. */
    public final EndOfListLoader endOfListLoader = new EndOfListLoader() {
    };

    public ThreadListRecyclerAdapter(Context context, ThreadListAdapter threadListAdapter, EventPublisher eventPublisher,
            FragmentDialogHelper dialogHelper, RealtimeBinder realtimeBinder, SharedStore sharedStore) {
        this.context = context;
        this.threadListAdapter = threadListAdapter;
        this.eventPublisher = eventPublisher;
        this.dialogHelper = dialogHelper;
        this.realtimeBinder = realtimeBinder;
        this.sharedStore = sharedStore;
        this.threadViewHolder = new ThreadViewHolder(context, null);
        setHasStableIds(true);
    }

    @Override
    public void onLoadFinished(Object result) {
        this.rows = result instanceof RowView ? (RowView) result : null;
        this.timedRows = rows instanceof CursorRow ? new MessageRequestRow(((CursorRow) rows).resultSet) : null;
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
        ListViewHolder holder = threadViewHolder.onCreateViewHolder(parent, viewType);
        // The position bound last (the list may sit after inbox units in the recycler view).
        holder.itemView.setOnClickListener(view -> openThread((Integer) view.getTag(R.id.row_position)));
        holder.itemView.setOnLongClickListener(view -> showThreadMenu(view, (Integer) view.getTag(R.id.row_position)));
        return holder;
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        RowView rowView = this.rows;
        rowView.moveToPosition(position);
        View itemView = holder.itemView;
        if (rowView instanceof CursorRow) {
            CQLResultSet resultSet = ((CursorRow) rowView).resultSet;
            timedRows.moveToPosition(position);
            threadViewHolder.bindData((RowViewHolder) holder, timedRows);
            String threadKey = resultSet.getString(position, COLUMN_THREAD_KEY);
            itemView.findViewById(R.id.typing_indicator).setVisibility(
                    threadKey != null && typingThreadIds.contains(threadKey) ? View.VISIBLE : View.GONE);
        }
        if (rowView instanceof ThreadListQueryCursor) {
            endOfListLoader.checkLoadMore(rowView);
        }
    }

    /** Opens the conversation of the row at the position. */
    public void openThread(int position) {
        RowView rowView = this.rows;
        if (position < 0 || !(rowView instanceof CursorRow) || !rowView.moveToPosition(position)) {
            return;
        }
        CQLResultSet resultSet = ((CursorRow) rowView).resultSet;
        String threadKey = resultSet.getString(position, COLUMN_THREAD_KEY);
        if (threadKey == null) {
            return;
        }
        Intent intent = IntentFactory.create(new ThreadKey(threadKey), resultSet.getString(position, COLUMN_THREAD_NAME),
                resultSet.getString(position, COLUMN_THREAD_PICTURE), false, true, ThreadOpener.ENTRY_POINT_INBOX);
        ActivityLauncher.launch(intent, context);
    }

    /** The long-press menu of a row: archive, delete, and mute or unmute the conversation. */
    public boolean showThreadMenu(View view, int position) {
        RowView rowView = this.rows;
        if (position < 0 || !(rowView instanceof CursorRow) || !rowView.moveToPosition(position)) {
            return false;
        }
        CQLResultSet resultSet = ((CursorRow) rowView).resultSet;
        String key = resultSet.getString(position, COLUMN_THREAD_KEY);
        if (key == null) {
            return false;
        }
        ThreadKey threadKey = new ThreadKey(key);
        String threadName = resultSet.getString(position, COLUMN_THREAD_NAME);
        boolean muted = !resultSet.isNull(position, COLUMN_MUTE_EXPIRE_TIME) && MLiteMessageNotificationManager.isMuted(
                resultSet.getLong(position, COLUMN_MUTE_EXPIRE_TIME), System.currentTimeMillis());
        String[] items = {context.getString(R.string.thread_list_menu_archive), context.getString(R.string.thread_list_menu_delete),
                context.getString(muted ? R.string.thread_list_menu_unmute : R.string.thread_list_menu_mute)};
        new AlertDialog.Builder(view.getContext()).setTitle(threadName).setItems(items, (dialog, which) -> {
            Bundle args = new Bundle();
            args.putParcelable("thread_key", threadKey);
            Bundle arguments = new Bundle();
            if (which == 0) {
                arguments.putBundle("archive_convo_args", args);
                ArchiveConversationDialogFragment archive = new ArchiveConversationDialogFragment();
                archive.setArguments(arguments);
                archive.show(dialogHelper.fragmentManager, "archive_convo");
            } else if (which == 1) {
                args.putString("thread_name", threadName);
                arguments.putBundle("delete_convo_args", args);
                DeleteConversationDialogFragment delete = new DeleteConversationDialogFragment();
                delete.setArguments(arguments);
                delete.show(dialogHelper.fragmentManager, "delete_convo");
            } else if (muted) {
                new UnmuteClickListener(threadKey).onClick(view);
            } else {
                new MuteClickListener(threadKey, dialogHelper.fragmentManager).onClick(view);
            }
        }).show();
        return true;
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
