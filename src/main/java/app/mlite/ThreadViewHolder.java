/*
 * Binds one thread list row. It hands the row to a ThreadRowBinder and stores the binder under key
 * 5 in bindings. After the base adapter binds, it sets comma-based title truncation and applies a
 * thread key effect using the row's group flag and picture.
 */
package app.mlite;

import android.content.Context;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class ThreadViewHolder extends RecipientAdapter {

  public final ThreadRowBinder threadRowBinder;

  public ThreadViewHolder(
        Context context,
        MessageClickListener messageClickListener) {
    super(context, R.layout.row_thread_list, Integer.valueOf(11), messageClickListener);
    threadRowBinder = new ThreadRowBinder(context);
  }

  @Override
  public void bindData(RowViewHolder view, RowView row) {
    TimedRow timedRow = (TimedRow) row;
    // One binder serves every row, so its row field holds whichever row was bound last.
    threadRowBinder.row = timedRow;
    threadRowBinder.rowObserver.onRowChanged(timedRow);
    bindings.put(5, threadRowBinder);
    super.bindData(view, timedRow);
    ((RowThreadListBinding) view.binding).title
        .setTruncationStrategy(CommaEllipsizer.INSTANCE);
    // The thread key is rebuilt from the row's string key for each bind and is then used by
    // ThreadKeyEffect.
    ThreadKey threadKey = new ThreadKey(timedRow.getThreadKey());
    ThreadKeyEffect.apply(threadKey,timedRow.isGroupChat(),timedRow.getThreadPictureUrl());
  }
}
