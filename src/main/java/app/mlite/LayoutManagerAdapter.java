/*
 * Holds a linear layout manager, fixed at construction, together with a replaceable scroll
 * listener.
 */
package app.mlite;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutManagerAdapter extends RecyclerItemHolder {
	public final LinearLayoutManager layoutManager;
  public ScrollListener listener;

	public LayoutManagerAdapter(LinearLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}
}
