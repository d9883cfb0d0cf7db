/*
 * Exposes a ViewPager2's paging to accessibility services. populateNodeInfo reports the pages as a
 * one-dimensional collection with scroll actions, and addPageActions rebuilds the page actions on
 * the pager view. onPageChanged and the change callback both route into addPageActions, so the
 * offered actions follow the current item, the item count and the user-input setting. The two
 * action objects created in the constructor are shared by every rebuild.
 */
package app.mlite;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** Contains the accessibility delegate methods for the ViewPager2 widget. */
public final class PagerAccessibilityHelper extends AccessibilityDelegate {
  public final ViewPager2 pager;
  public ActionListener actionListener;

  /**
   * Passes the pager to the base delegate and binds both actions to this helper before any rebuild
   * uses them.
   */
  public PagerAccessibilityHelper(ViewPager2 pager) {
    super(pager);
    this.pager = pager;
    pageLeftAction = new PageLeftActionFactory(this);
    pageRightAction = new PageRightActionFactory(this);
  }

  @Override
  public final void onPageChanged() {
    addPageActions();
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      pager.sendAccessibilityEvent(2048 /*AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED*/);
    }
  }

  /**
   * Orientation 1 reports items as rows and any other orientation as columns: 5 items give 5x0
   * when vertical, 0x5 when horizontal, and 0x0 with no adapter. Scroll actions need items and
   * user input. At item 0 of 5 only forward is added, at item 4 only backward, and the node is
   * marked scrollable in both cases.
   */
  @Override
  public final void populateNodeInfo(AccessibilityNodeInfo info) {
    AccessibilityNodeInfoCompat compat = new AccessibilityNodeInfoCompat(info);
    int itemCount = 0;
    int rowCount = 0;
    int colCount = 0;
    RecyclerView.Adapter adapter = pager.getAdapter();
    if (adapter != null) {
      int orientation = pager.getOrientation();
      itemCount = adapter.getItemCount();
      if (orientation == 1) {
        rowCount = itemCount;
      } else {
        colCount = itemCount;
      }
    }
    compat.setCollectionInfo(
        CollectionInfo.obtain(
            rowCount, colCount, 0));
    if (Build.VERSION.SDK_INT >= 16) {
      RecyclerView.Adapter adapter2 = pager.getAdapter();
      if (adapter2 != null) {
        int itemCount2 = adapter2.getItemCount();
        if (itemCount2 != 0 && pager.isUserInputEnabled()) {
          if (pager.getCurrentItem() > 0) {
            compat.unwrap().addAction(8192 /*AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD*/);
          }
          if (pager.getCurrentItem() < itemCount2 - 1) {
            compat.unwrap().addAction(4096 /*AccessibilityNodeInfo.ACTION_SCROLL_FORWARD*/);
          }
          compat.unwrap().setScrollable(true);
        }
      }
    }
  }

  /**
   * pageLeftAction is attached to whichever id is offered when a later page exists, and
   * pageRightAction to the id offered when an earlier page exists.
   */
  public final AccessibilityAction pageLeftAction;
  public final AccessibilityAction pageRightAction;

  /**
   * Replaces the accessibility page actions with the ones that switch to the previous/next page:
   * left/right for a horizontal pager, up/down for a vertical one.
   */
  public final void addPageActions() {
    // All four ids are removed first, so no stale action remains when the adapter is empty or
    // input is disabled.
    AccessibilityCompat.removeAction(
        pager, android.R.id.accessibilityActionPageLeft);
    AccessibilityCompat.removeAction(
        pager, android.R.id.accessibilityActionPageRight);
    AccessibilityCompat.removeAction(
        pager, android.R.id.accessibilityActionPageUp);
    AccessibilityCompat.removeAction(
        pager, android.R.id.accessibilityActionPageDown);
    RecyclerView.Adapter adapter = pager.getAdapter();
    if (adapter == null) {
      return;
    }
    int itemCount = adapter.getItemCount();
    if (itemCount == 0 || !pager.isUserInputEnabled()) {
      return;
    }
    LinearLayoutManager layoutManager = pager.A03;
    // When the layout manager's A01 is 0, the left and right ids are used; otherwise down and up.
    if (layoutManager.A01 == 0) {
      final int layoutDirection =
          AccessibilityCompat.resolveDirection(((BaseLayoutManager) layoutManager).A07);
      // A resolved direction of 1 swaps the ids, putting the later-page action on page left and
      // the earlier-page action on page right.
      final int resId =
          layoutDirection == 1
              ? android.R.id.accessibilityActionPageLeft
              : android.R.id.accessibilityActionPageRight;
      final int resId2 =
          layoutDirection == 1
              ? android.R.id.accessibilityActionPageRight
              : android.R.id.accessibilityActionPageLeft;
      // For example, item 0 of 3 offers only the later-page action, item 2 only the earlier one,
      // and item 1 both.
      if (pager.getCurrentItem() < itemCount - 1) {
        AccessibilityCompat.setAction(
            pager,
            new AccessibilityActionCompat(
                resId,
                /* label= */ (CharSequence) null),
            pageLeftAction);
      }
      if (pager.getCurrentItem() > 0) {
        AccessibilityCompat.setAction(
            pager,
            new AccessibilityActionCompat(
                resId2,
                /* label= */ (CharSequence) null),
            pageRightAction);
      }
      return;
    }
    if (pager.getCurrentItem() < itemCount - 1) {
      AccessibilityCompat.setAction(
          pager,
          new AccessibilityActionCompat(
              android.R.id.accessibilityActionPageDown,
              /* label= */ (CharSequence) null),
          pageLeftAction);
    }
    if (pager.getCurrentItem() > 0) {
      AccessibilityCompat.setAction(
          pager,
          new AccessibilityActionCompat(
              android.R.id.accessibilityActionPageUp,
              /* label= */ (CharSequence) null),
          pageRightAction);
    }
  }
}
