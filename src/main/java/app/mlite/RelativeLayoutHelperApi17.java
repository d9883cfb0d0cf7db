package app.mlite;

import android.widget.RelativeLayout;

/** API 17 and above: a rule is removed with the platform call. */
public final class RelativeLayoutHelperApi17 extends RelativeLayoutHelper {
    @Override
    public void removeRule(RelativeLayout.LayoutParams lp, int verbsToRemoveThePlacement) {
        lp.removeRule(verbsToRemoveThePlacement);
    }
}
