/*
 * List adapter that turns BlockViewRowItem entries into plain TextViews built in code, with no
 * layout inflation. onBindViewHolder reads rows by position, so callers that replace or change the
 * list must call notifyChanged for the list to redraw.
 */
package app.mlite;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The block screen's rows: the title (bold), then the body; a disabled row takes no taps. */
public final class BlockRowAdapter extends ListAdapterBase {
    public List rows = new ArrayList<>();

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextView view = new TextView(context);
        // 16dp converted to pixels; for example, density 2.0 gives 32px on each side.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        BlockViewRowItem item = (BlockViewRowItem) rows.get(position);
        TextView view = (TextView) holder.itemView;
        // A null entry clears both text and listener, so a recycled view keeps no earlier row's
        // tap action.
        if (item == null) {
            view.setText(null);
            view.setOnClickListener(null);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(item.title);
        // Only the title is styled, because the span covers the title's length before the body is
        // appended; EMPHASIZED makes it bold.
        text.setSpan(new StyleSpan(item.style == RowStyle.EMPHASIZED ? Typeface.BOLD : Typeface.NORMAL), 0, text.length(), 0);
        if (item.body != null) {
            text.append('\n').append(item.body);
        }
        view.setText(text);
        view.setEnabled(item.style != RowStyle.DISABLED);
        view.setOnClickListener(item.style == RowStyle.DISABLED ? null : item.clickListener);
    }
}
