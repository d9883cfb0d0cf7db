/*
 * Reports the button's measured width and height as its layout size, so before the first measure
 * pass both are 0, and supplies layout params for the button.
 */
package app.mlite;

import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabLayoutProvider implements FabLayout {
    public final ExtendedFloatingActionButton fab;

    public ExtendedFabLayoutProvider(ExtendedFloatingActionButton extendedFloatingActionButton) {
        this.fab = extendedFloatingActionButton;
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public final int getWidth() {
        return this.fab.getMeasuredWidth();
    }

    @Override
    public final int getHeight() {
        return this.fab.getMeasuredHeight();
    }
}
