/*
 * Each tap reads the layout's current alignment, sets the next one in the cycle, then reports it
 * to the layout's style listener.
 */
package app.mlite;

import android.view.Gravity;
import android.view.View;

import com.ralteria.mlite.mediaedit.texttool.view.TextToolStylesControlLayout;

/** Moves the text tool's alignment on, centre to left to right and back to centre, on each tap. */
public final class AlignmentClickListener implements View.OnClickListener {
    public final TextToolStylesControlLayout layout;

    public AlignmentClickListener(TextToolStylesControlLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        int next;
        switch (this.layout.getAlignment()) {
            case Gravity.CENTER_HORIZONTAL:
                next = Gravity.LEFT;
                break;
            case Gravity.LEFT:
                next = Gravity.RIGHT;
                break;
            // Right, and any gravity other than centre or left, goes back to centre, so an
            // unexpected value also restarts the cycle.
            default:
                next = Gravity.CENTER_HORIZONTAL;
                break;
        }
        this.layout.setAlignment(next);
        // The listener may be absent; when present, it hears the value the layout already holds.
        StyleListener styleListener = this.layout.styleListener;
        if (styleListener != null) {
            styleListener.onAlignmentChanged(next);
        }
    }
}
