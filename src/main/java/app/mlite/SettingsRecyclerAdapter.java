/*
 * Draws a SettingsItemList's rows with views built in code, choosing the layout by each row's view
 * type and keeping the views in a RowHolder. A TextItem shows as one padded TextView. Any other
 * row must be a PreferenceItem, shown either as a Switch with a summary (the toggle type) or as a
 * title, a summary and a button. Switch changes write the new state back into the PreferenceItem
 * and go to the list's SettingsCallbacks.onToggle; taps on link rows that have a key go to
 * onClick.
 */
package app.mlite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the rows of a SettingsItemList: title and summary with an optional button, a switch, or
 * plain text. Row taps and switch changes go to the list's SettingsCallbacks.
 */
public final class SettingsRecyclerAdapter extends RecyclerView.Adapter<SettingsRecyclerAdapter.RowHolder> {
    public final SettingsItemList list;

    public SettingsRecyclerAdapter(SettingsItemList list) {
        this.list = list;
    }

    /** Views of one row; those that the row type lacks stay null. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView summary;
        public final Button button;
        public final Switch toggle;

        RowHolder(View root, TextView title, TextView summary, Button button, Switch toggle) {
            super(root);
            this.title = title;
            this.summary = summary;
            this.button = button;
            this.toggle = toggle;
        }
    }

    @Override
    public int getItemCount() {
        return list.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return list.items.get(position).getViewType();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 16 dp in pixels, for example Math.round(24.0) = 24 px at density 1.5.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        if (viewType == SettingsItemList.VIEW_TYPE_TEXT) {
            TextView text = new TextView(context);
            text.setPadding(padding, padding, padding, padding);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The TextView is both the root and the title, which is the field onBindViewHolder
            // writes for a TextItem.
            return new RowHolder(text, text, null, null, null);
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == SettingsItemList.VIEW_TYPE_TOGGLE) {
            Switch toggle = new Switch(context);
            TextView summary = new TextView(context);
            row.addView(toggle);
            row.addView(summary);
            // The Switch carries the title as its own text, so toggle rows have no separate title
            // view. Every other view type falls through to the layout with a title, a summary and
            // a button.
            return new RowHolder(row, null, summary, null, toggle);
        }
        TextView title = new TextView(context);
        title.setTextSize(16);
        TextView summary = new TextView(context);
        Button button = new Button(context);
        row.addView(title);
        row.addView(summary);
        row.addView(button);
        return new RowHolder(row, title, summary, button, null);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ListRowItem item = list.items.get(position);
        if (item instanceof TextItem) {
            holder.title.setText(((TextItem) item).text);
            return;
        }
        // Any item that is not a TextItem is cast to PreferenceItem, so a row of another class
        // here throws ClassCastException.
        PreferenceItem preference = (PreferenceItem) item;
        String key = preference.key;
        SettingsCallbacks callbacks = list.callbacks;
        bindText(holder.summary, preference.summary);
        if (holder.toggle != null) {
            // Removing the old listener first keeps setChecked on a recycled switch from reporting
            // this row's stored state as a user change to the row the view showed before.
            holder.toggle.setOnCheckedChangeListener(null);
            holder.toggle.setText(preference.title);
            // A null checked value counts as off.
            holder.toggle.setChecked(Boolean.TRUE.equals(preference.checked));
            holder.toggle.setOnCheckedChangeListener((button, checked) -> {
                // The item is updated before the callback, so a later rebind shows what the user
                // chose.
                preference.checked = checked;
                callbacks.onToggle(key, checked);
            });
            return;
        }
        bindText(holder.title, preference.title);
        ClickAction action = preference.action;
        if (action != null) {
            holder.button.setVisibility(View.VISIBLE);
            holder.button.setText(action.label);
            holder.button.setOnClickListener(action.listener);
        } else {
            holder.button.setVisibility(View.GONE);
            holder.button.setOnClickListener(null);
        }
        if (preference.link && key != null) {
            holder.itemView.setOnClickListener(v -> callbacks.onClick(key));
        } else {
            holder.itemView.setOnClickListener(null);
            // setClickable(false) undoes the clickability that an earlier link row's listener left
            // on this recycled view.
            holder.itemView.setClickable(false);
        }
    }

    private static void bindText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
