/*
 * Binds one story/active-now entry row from the inbox_thread_row layout. A click opens a
 * one-to-one thread through ThreadOpenClickListener, a long press shows StoryLongPressMenu, and
 * each bind points the shared header model at the current row.
 */
package app.mlite;

import android.content.Context;

public final class StoryAndActiveNowItem extends RecipientAdapter {
    public final StoryLongPressMenu longPressMenu = new StoryLongPressMenu();
    public final StoryHeaderModel storyHeader;

    public StoryAndActiveNowItem(Context context, SharedStore dataSource) {
        super(context, R.layout.inbox_thread_row, 11, new ThreadOpenClickListener(dataSource));
        this.storyHeader = new StoryHeaderModel(context);
    }

    @Override
    public void bindViews(RowViewHolder holder, BindingRoot bindingRoot) {
        super.bindViews(holder, bindingRoot);
        // longPressMenu is final and set at construction, so the listener is attached on every
        // bind.
        holder.itemView.setOnLongClickListener(this.longPressMenu == null ? null : new LongPressMenuListener(holder.menuAnchor, new ContextMenuLauncher(holder.context, this.longPressMenu)));
        
    }

    @Override
    public void bindData(RowViewHolder holder, RowView rowView) {
        OffsetRowReader drivenRows = (OffsetRowReader) rowView;
        // One header model is reused for every row; it is repointed at each row, with a recipient
        // key built from the row offset, before super.bindData so binding slot 5 reads the current
        // row.
        StoryHeaderModel header = this.storyHeader;
        header.row = drivenRows;
        header.recipientKey = RecipientKeys.forUserId(String.valueOf(drivenRows.getOffset()));
        super.bindings.put(5, header);
        super.bindData(holder, drivenRows);
        
    }
}
