package app.mlite;

import android.view.View;
import android.widget.ImageView;

/**
 * One colour of the colour picker: a round button tinted with the colour, and a checkmark shown
 * on the selected one. Clicking the button tells the adapter's listener the colour.
 */
public final class ColorPickerViewHolder extends ListViewHolder {
    public final ColorPickerAdapter adapter;
    public final ImageView colorButton;
    public final View checkmark;
    public int color;

    public ColorPickerViewHolder(View itemView, ColorPickerAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.colorButton = (ImageView) itemView.findViewById(R.id.color_picker_button);
        this.checkmark = itemView.findViewById(R.id.color_picker_checkmark);
        this.colorButton.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (position != -1) {
                this.adapter.listener.onSelected(position, Long.valueOf(this.color));
            }
        });
    }
}
