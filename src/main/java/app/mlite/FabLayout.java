package app.mlite;

import android.view.ViewGroup;

/**
 * Size and layout params of a floating action button that is being laid out or animated.
 */
public interface FabLayout {
    ViewGroup.LayoutParams createLayoutParams();

    int getWidth();

    int getHeight();
}
