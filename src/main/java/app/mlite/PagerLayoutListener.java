package app.mlite;

import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

/** Once the reactions pager is laid out, it stops listening and asks for its pages' layout. */
public final class PagerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewPager pager;

    public PagerLayoutListener(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onGlobalLayout() {
        pager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        pager.requestLayout();
    }
}
