/*
 * List adapter with at most one row, which shows the pending request count and is clickable. The
 * row exists only while the count is positive.
 */
package app.mlite;

import android.view.View;

public final class RequestsCountAdapter extends ListAdapterBase implements ItemAdapter {

  public int requestCount;
  public final View.OnClickListener clickListener;
  public int selectedPosition = 0;

  public RequestsCountAdapter(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public int getItemCount() {
    // Example: a count of 3 gives one item; a count of 0 or below gives none.
    return requestCount > 0 ? 1 : 0;
  }

  @Override
  public void onBindViewHolder(ListViewHolder holder, int position) {
    RequestsCountViewHolder requestViewHolder = (RequestsCountViewHolder) holder;
    requestViewHolder.itemView.setOnClickListener(clickListener);
    // The holder must be a RequestsCountViewHolder. The count appears as plain decimal digits.
    requestViewHolder.countView.setText(String.valueOf(requestCount));
  }

  @Override
  public int getItemViewType(int position) {
    // With the default selectedPosition 0, position 0 gives type 0 and later positions give 1. A
    // count of 0 or below forces type 0 everywhere.
    return requestCount > 0 && position > selectedPosition
        ? 1
        : 0;
  }

  @Override
  public boolean isItemVisible(int i) {
    return requestCount > 0 && i == selectedPosition;
  }
}
