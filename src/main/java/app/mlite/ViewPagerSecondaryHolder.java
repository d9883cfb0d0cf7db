package app.mlite;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A secondary item holder that holds a reference to a view pager.
 */
public final class ViewPagerSecondaryHolder extends RecyclerItemHolder {
  /**
   * The pager is fixed once the holder is built.
   */
  public final ViewPager2 viewPager;

  public ViewPagerSecondaryHolder(ViewPager2 viewPager) {
    this.viewPager = viewPager;
  }
}
