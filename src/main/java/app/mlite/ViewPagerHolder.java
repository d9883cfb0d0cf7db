package app.mlite;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Item holder that holds a reference to a view pager.
 */
public final class ViewPagerHolder extends RecyclerItemHolder {
  /**
   * The pager is fixed once the holder is built.
   */
  public final ViewPager2 viewPager;

  public ViewPagerHolder(ViewPager2 viewPager) {
    this.viewPager = viewPager;
  }
}
