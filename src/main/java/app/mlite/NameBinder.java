package app.mlite;

import android.widget.TextView;

import com.ralteria.mlite.R;

/** Shows the person's name of a tile. */
public final class NameBinder implements RowPartBinder {
    @Override
    public void bind(RowViewHolder holder, RowView row) {
        ((TextView) holder.itemView.findViewById(R.id.tile_name)).setText(((ProfileDetailsRow) row).getName());
    }
}
