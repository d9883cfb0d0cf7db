package app.mlite;

/** Updates the available accessibility page actions when notified of a change. */
public final class PagerAccessibilityCallback extends PageCallback {

  public final PagerAccessibilityHelper helper;

  public PagerAccessibilityCallback(PagerAccessibilityHelper helper) {
    this.helper = helper;
  }

  /**
   * Rebuilds the page actions from scratch each time a change is reported.
   */
  @Override
  public final void onChanged() {
    helper.addPageActions();
  }
}
