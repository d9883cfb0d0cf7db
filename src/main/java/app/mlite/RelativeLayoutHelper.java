package app.mlite;

import android.os.Build;
import android.widget.RelativeLayout;

/**
 * Compat helper for {@link android.widget.RelativeLayout}
 */
public abstract class RelativeLayoutHelper {

    /**
     * Picked once at class load; API 17 and above uses the Api17 subclass.
     */
    public static final RelativeLayoutHelper instance = Build.VERSION.SDK_INT >= 17 ? new RelativeLayoutHelperApi17() : new RelativeLayoutHelperBase();

    /**
     * Removes the given rule
     */
    public void removeRule(RelativeLayout.LayoutParams lp, int verbsToRemoveThePlacement) {
        // A subject of 0 clears the rule for that verb instead of adding one.
        lp.addRule(verbsToRemoveThePlacement, 0);
    }

    /**
     * Places the view to the right of the given view
     */
    public void setRightOf(RelativeLayout.LayoutParams licp, int viewId) {
        licp.addRule(RelativeLayout.RIGHT_OF, viewId);
    }

    /**
     * Places the view to the left of the given view
     */
    public void setLeftOf(RelativeLayout.LayoutParams licp, int viewId) {
        licp.addRule(RelativeLayout.LEFT_OF, viewId);
    }

    /**
     * Adds or removes alignment to the parent's right edge
     */
    public void setAlignParentRight(RelativeLayout.LayoutParams licp, boolean flag) {
        if (flag) {
            // The one-argument addRule sets the rule to true, so this adds alignment.
            licp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            // Passing 0 as the subject removes the alignment rule.
            licp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        }
    }

    /**
     * Adds or removes alignment to the parent's left edge
     */
    public void setAlignParentLeft(RelativeLayout.LayoutParams licp, boolean flag) {
        if (flag) {
            licp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            // Passing 0 as the subject removes the left alignment rule.
            licp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        }
    }
}
