/*
 * Shows each ColorItem as a round swatch whose size is set in density-independent units. The
 * selection lives in the items' selected flags: select rewrites them, and onBindViewHolder reads
 * them to draw either a thick white ring or a thin gray one. A tap runs select before the
 * callback, so the list already shows the new selection when the callback runs.
 */
package app.mlite;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The text tool's row of colours: a round swatch per colour, the selected one ringed. A tap
 * selects the colour and tells the callback its position.
 */
public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<ColorItem> items;
    public final ColorSelectCallback callback;

    public ColorAdapter(List<ColorItem> items, ColorSelectCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    /** Marks the colour at the position as the selected one. */
    public void select(int position) {
        // Sets selected on exactly the matching index and clears every other item; a position
        // outside the list leaves nothing selected.
        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).selected = i == position;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        // With a density of 2.0, the swatch is 64 px square and has a 12 px margin on each side.
        int size = Math.round(32 * density);
        int margin = Math.round(6 * density);
        View swatch = new View(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        swatch.setLayoutParams(params);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the swatch
        // view.
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorItem item = this.items.get(position);
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(item.color);
        swatch.setStroke(Math.round((item.selected ? 3 : 1) * density), item.selected ? Color.WHITE : Color.GRAY);
        holder.itemView.setBackground(swatch);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, because rows may have shifted since
            // binding; NO_POSITION means the row is being removed or is not laid out yet.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                select(adapterPosition);
                this.callback.onColorSelected(adapterPosition);
            }
        });
    }
}
