package app.mlite;

import android.view.View;

/**
 * The click listeners that a two-buttons popover binding sets on its buttons; each passes the click
 * to the bind util.
 */
public final class TwoButtonsBindAdapter {
    public final TwoButtonsBindUtil bindUtil;
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener secondaryClickListener;

    public TwoButtonsBindAdapter(final TwoButtonsBindUtil bindUtil) {
        this.bindUtil = bindUtil;
        this.primaryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindUtil.onPrimaryButtonClick(view);
            }
        };
        this.secondaryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindUtil.onSecondaryButtonClick(view);
            }
        };
    }
}
