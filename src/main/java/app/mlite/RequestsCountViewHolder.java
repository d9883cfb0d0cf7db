/*
 * View holder that inflates the given layout for the parent without attaching it, then caches its
 * request_count text view.
 */
package app.mlite;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

public final class RequestsCountViewHolder extends ListViewHolder {

  public final TextView countView;

  public RequestsCountViewHolder(ViewGroup parent, int resourceId) {
    // Passing false for attachToRoot leaves it to the list to add the view to the parent.
    super(LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false));
    countView = (TextView) itemView.findViewById(R.id.request_count);
  }
}
