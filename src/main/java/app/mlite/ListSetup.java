/*
 * Wires a RecyclerView to a settings list model. It sets a vertical linear layout and an adapter
 * built from the model and a flag. It also adds a section divider styled from the model and
 * spacing offsets that are read from the model too.
 */
package app.mlite;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ListSetup {

  public static void setupList(RecyclerView recyclerView, SettingsListModel list, boolean z) {
    if (list == null) {
      throw null;
    }
    Context context = recyclerView.getContext();
      // Orientation 1 is vertical, and false means the items are not laid out in reverse.
      LayoutManagerUtil.resetAndSetLayoutManager(recyclerView,
          new LinearLayoutManager(context, 1, false));

    SettingsAdapterRefresher adapter = new SettingsAdapterRefresher(z, list);
    recyclerView.setAdapter(adapter);

    recyclerView.getContext();
    SectionDividerDecoration decoration = new SectionDividerDecoration(context);
    SectionStyle style = new SectionStyle(list);
    // The divider asks this style object, built from the same model, how each section should be
    // drawn.
    decoration.sectionCallback = style;
    recyclerView.addItemDecoration(decoration);
    recyclerView.addItemDecoration(new SpacingDecoration(list));
  }
}
