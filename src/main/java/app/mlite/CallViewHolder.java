/*
 * Holds the banner container, the lazily inflated CallView, the event-bus listener, and one click
 * listener built from this holder.
 */
package app.mlite;

import android.view.View;
import android.widget.LinearLayout;

public final class CallViewHolder {
    public LinearLayout container;
    public final View.OnClickListener clickListener = new CallViewClickListener(this);
    public CallView view;
    public JobTask stateListener;
}
