package app.mlite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** View holder of the app's list adapters. */
public abstract class ListViewHolder extends RecyclerView.ViewHolder {

    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
