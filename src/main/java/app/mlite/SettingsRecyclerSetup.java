/*
 * Sets up a RecyclerView as a vertical list that shows a SettingsItemList through a new
 * SettingsRecyclerAdapter, with dividers when asked for.
 */
package app.mlite;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Shows a settings screen's rows in its RecyclerView, as a vertical list. */
public final class SettingsRecyclerSetup {
    private SettingsRecyclerSetup() {
    }

    public static void configure(RecyclerView recyclerView, SettingsItemList items, boolean withDividers) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        SettingsRecyclerAdapter adapter = new SettingsRecyclerAdapter(items);
        // Storing the adapter in the list is what lets SettingsItemList.commit and notifyChanged
        // redraw the rows; until then they do nothing.
        items.adapter = adapter;
        recyclerView.setAdapter(adapter);
        if (withDividers) {
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        }
    }
}
