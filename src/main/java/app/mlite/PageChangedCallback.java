package app.mlite;

import androidx.viewpager2.widget.ViewPager2;

/** Sets the pager's change flags when it is notified of a change. */
public final class PageChangedCallback extends PageCallback {
  public final ViewPager2 viewPager2;

  public PageChangedCallback(ViewPager2 viewPager2) {
    this.viewPager2 = viewPager2;
  }

  /**
   * Sets both change flags every time; it never clears them.
   */
  @Override
  public final void onChanged() {
    viewPager2.A00 = true;
    viewPager2.A08.A06 = true;
  }
}
