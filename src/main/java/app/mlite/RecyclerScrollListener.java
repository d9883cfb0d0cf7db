package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A scroll listener the app's lists attach to their RecyclerView.
 */
public abstract class RecyclerScrollListener extends RecyclerView.OnScrollListener {
}
