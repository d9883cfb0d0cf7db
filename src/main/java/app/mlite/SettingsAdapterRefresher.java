/*
 * Draws the rows of a SettingsListModel in a RecyclerView. The constructor registers it as the
 * model's adapter, so SettingsListModel.notifyChanged or refresh redraws every row. Views are
 * built in code: a spacing row gets a bare View, and every other view type gets a horizontal row
 * of two stacked TextViews and a Switch. onBindViewHolder fills only SettingRow items, and tags
 * each row view with its SettingRow so SettingsListModel.findRow can walk up from a tapped child
 * to its row.
 */
package app.mlite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the rows of a SettingsListModel: setting rows (title, subtitle, and a switch for toggle
 * rows) and the empty spacing rows between sections. With selectableRows false, rows take no taps.
 */
public final class SettingsAdapterRefresher extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final boolean selectableRows;
    public final SettingsListModel list;

    public SettingsAdapterRefresher(boolean selectableRows, SettingsListModel list) {
        this.selectableRows = selectableRows;
        this.list = list;
        // Attaching here lets the model reach this adapter with no other setup; a second refresher
        // built over the same list replaces this one in that field.
        list.adapter = this;
    }

    /** Shows the rows as they now are. */
    public void refresh() {
        notifyDataSetChanged();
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view;
        if (viewType == SpacingRow.VIEW_TYPE) {
            view = new View(context);
        } else {
            // 16 dp converted to pixels, so on a screen of density 2.0 this is Math.round(32.0) =
            // 32 px.
            int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(padding, padding, padding, padding);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(new TextView(context));
            texts.addView(new TextView(context));
            // Width 0 with weight 1 gives the text column all the width the switch leaves.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(new Switch(context));
            view = row;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListRowItem item = list.items.get(position);
        // Any item that is not a SettingRow, such as a spacing row, keeps its view unbound.
        if (!(item instanceof SettingRow)) {
            return;
        }
        SettingRow row = (SettingRow) item;
        LinearLayout view = (LinearLayout) holder.itemView;
        view.setTag(row);
        LinearLayout texts = (LinearLayout) view.getChildAt(0);
        bindText((TextView) texts.getChildAt(0), row.title);
        bindText((TextView) texts.getChildAt(1), row.subtitle);
        Switch toggle = (Switch) view.getChildAt(1);
        // Cleared before setChecked so that, on a recycled view, setting this row's state does not
        // fire the listener of the row the view showed before.
        toggle.setOnCheckedChangeListener(null);
        if (row.control instanceof ToggleRow) {
            ToggleRow toggleRow = (ToggleRow) row.control;
            toggle.setVisibility(View.VISIBLE);
            toggle.setTag(toggleRow);
            toggle.setChecked(toggleRow.checked);
            toggle.setOnCheckedChangeListener(toggleRow.switchListener);
        } else {
            toggle.setVisibility(View.GONE);
            toggle.setTag(null);
        }
        // A row takes taps only when the adapter allows them and the row has a listener.
        // setClickable(false) undoes the clickability that an earlier row's setOnClickListener
        // left on a recycled view.
        boolean clickable = selectableRows && row.clickListener != null;
        view.setOnClickListener(clickable ? row.clickListener : null);
        view.setClickable(clickable);
    }

    private static void bindText(TextView view, CharSequence text) {
        view.setText(text);
        // A null text hides the view, so a missing subtitle takes no space.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
