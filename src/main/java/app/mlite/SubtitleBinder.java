/*
 * Sets the item view's tile_subtitle text to the row's subtitle. A row that is not a
 * ProfileDetailsRow makes the cast throw.
 */
package app.mlite;

import android.widget.TextView;

import com.ralteria.mlite.R;

/** Shows the subtitle of a tile. */
public final class SubtitleBinder implements RowPartBinder {
    @Override
    public void bind(RowViewHolder holder, RowView row) {
        ((TextView) holder.itemView.findViewById(R.id.tile_subtitle)).setText(((ProfileDetailsRow) row).getSubtitle());
    }
}
