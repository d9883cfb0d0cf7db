/*
 * Adds top spacing above list rows of view type 7. The size comes from the SpacingRow that the
 * model's section index maps the row's position to, and it is converted from dips to pixels.
 */
package app.mlite;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

  public SettingsListModel list;

  public SpacingDecoration(SettingsListModel settingsListModel) {
    list = settingsListModel;
  }


  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    RecyclerView.LayoutParams layoutParams =  ((RecyclerView.LayoutParams) view.getLayoutParams());

    int viewLayoutPosition = layoutParams.getViewLayoutPosition();
    // -1 is RecyclerView.NO_POSITION, which a view has before it is laid out. Such views, and rows
    // of other types, get no offset here.
    if (viewLayoutPosition != -1 && list.isItemOfType(viewLayoutPosition, 7)) {
      SectionIndex sections = list.sections;
      SectionIndex.ensureBuilt(sections);
      List items = sections.items;

      if (items == null) {
        throw null;
      }

      int[] offsets = sections.offsets;
      if (offsets == null) {
        throw null;
      }

      // The offsets array shifts a layout position into the section index's item list. For
      // example, position 5 with offsets[5] = 2 reads items.get(7).
      SpacingRow spacingRow = (SpacingRow) (items.get(viewLayoutPosition + offsets[viewLayoutPosition]) );
      // Multiplying dips by the display density gives pixels, truncated toward zero. For example,
      // 8 dip at density 2.625 is 21 px.
      int density = (int) (spacingRow.spacing.getSizeDip() * view.getResources().getDisplayMetrics().density);
      outRect.top = density;
    }
  }
}
