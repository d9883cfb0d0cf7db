package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's RecyclerView scroll listeners.
 */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {
}
