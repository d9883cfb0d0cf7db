/*
 * Copies window insets into a BottomAppBar and re-runs two of its static update methods when the
 * left or right inset changes. Three boolean fields of the bar decide which insets are copied.
 */
package app.mlite;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarInsetsListener implements InsetsListener {
    public final BottomAppBar appBar;

    public BottomAppBarInsetsListener(BottomAppBar appBar) {
        this.appBar = appBar;
    }

    @Override
    public final InsetsState onApplyWindowInsets(View v, InsetsState insets, InsetsPadding initialPadding) {
        boolean paddingChanged = false;
        if (this.appBar.A0F) {
            this.appBar.A01 = insets.getBottomInset();
        }
        boolean leftRightInsetChange = false;
        if (this.appBar.A0G) {
            leftRightInsetChange = this.appBar.A04 != insets.getLeftInset();
            this.appBar.A04 = insets.getLeftInset();
        }
        if (this.appBar.A0H) {
            paddingChanged = this.appBar.A05 != insets.getRightInset();
            this.appBar.A05 = insets.getRightInset();
        }
        // A bottom inset change is stored but triggers nothing. A left or right change cancels the
        // bar's two non-null pending objects before the update calls.
        if (leftRightInsetChange || paddingChanged) {
            if (this.appBar.A06 != null) {
                this.appBar.A06.cancel();
            }
            if (this.appBar.A07 != null) {
                this.appBar.A07.cancel();
            }
            BottomAppBar.A06(this.appBar);
            BottomAppBar.A05(this.appBar);
        }
        return insets;
    }
}
