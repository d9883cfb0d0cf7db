/*
 * Supplies a list with one item for each entry of a color resource array. Each item is shown as a
 * tinted button named from a parallel string array. The holder bound to the preselected color
 * shows a checkmark. selectedHolder is shared state: each bind that matches the selected color
 * hides the previous holder's checkmark and records the new holder.
 */
package app.mlite;

import android.content.res.Resources;
import android.view.View;

public final class ColorPickerAdapter extends ListAdapterBase {
  public final int[] colors;
  public final String[] colorNames;
  public final SelectionListener listener;
  public final int itemSize;
  public final int selectedColor;
  public ColorPickerViewHolder selectedHolder;

  /**
   * i is stored as itemSize, and i2 as the color to mark as selected.
   */
  public ColorPickerAdapter(Resources resources, int i, int i2, SelectionListener selectionListener) {
    selectedColor = i2;
    itemSize = i;
    colors = resources.getIntArray(R.array.color_internal_values);
    colorNames = resources.getStringArray(R.array.color_names);
    resources.getDimension(R.dimen.image_corner_radius);
    listener = selectionListener;
  }

  @Override
  public final int getItemCount() {
    // The count comes from colors, and colorNames is read at the same position, so colorNames must
    // be at least as long.
    return colors.length;
  }

  @Override
  public final void onBindViewHolder(ListViewHolder listViewHolder, int position) {
    ColorPickerViewHolder viewHolder = (ColorPickerViewHolder) listViewHolder;
    int color = this.colors[position];
    String colorName = this.colorNames[position];
    viewHolder.color = color;
    // Hidden first because a holder may be reused for another color; only a match below shows it
    // again.
    viewHolder.checkmark.setVisibility(View.GONE);
    viewHolder.colorButton.setColorFilter(viewHolder.color);
    viewHolder.colorButton.setContentDescription(colorName);
    // The checkmark moves to the holder showing the selected color.
    ColorPickerAdapter adapter = viewHolder.adapter;
    if (viewHolder.color == adapter.selectedColor) {
      // Null on the first match, so there is no earlier checkmark to hide.
      if (adapter.selectedHolder != null) {
        adapter.selectedHolder.checkmark.setVisibility(View.GONE);
      }
      viewHolder.checkmark.setVisibility(View.VISIBLE);
      adapter.selectedHolder = viewHolder;
    }
  }
}
