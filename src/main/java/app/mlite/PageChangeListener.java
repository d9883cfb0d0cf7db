package app.mlite;

import androidx.viewpager.widget.ViewPager;

/** Follows the paging of the story viewer. */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
