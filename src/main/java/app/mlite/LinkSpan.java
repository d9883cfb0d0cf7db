/*
 * A clickable text span that opens one fixed help page through the settings fragment reached via
 * its FragmentLinkHost. It draws link text without an underline, in a medium typeface and in the
 * theme's link color taken from the stored context.
 */
package app.mlite;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class LinkSpan extends ClickableSpan {

  public final FragmentLinkHost controller;
  public final Context context;

  public LinkSpan(FragmentLinkHost controller, Context context) {
    this.controller = controller;
    this.context = context;
  }

  /**
   * Opens one fixed help page when the fragment is added; the clicked link's own URL
   * plays no part.
   */
  @Override
  public void onClick(View view) {
    Fragment fragment = this.controller.holder.settingsFragment;
    // Skips the launch when the fragment is not added, because requireContext throws when the
    // fragment has no context.
    if (fragment.isAdded()) {
      UrlLauncher.openUrlInternal(
        fragment.requireContext(), "https://www.facebook.com/help/messenger-app/321774648351848", UrlLaunchSource.HELP_LINK);
    }
  }

  @Override
  public void updateDrawState(TextPaint paint) {
    // The superclass applies the default link styling first, and the lines below then override the
    // underline, typeface and color.
    super.updateDrawState(paint);
    paint.setUnderlineText(false);
    paint.setTypeface(TextTypeface.MEDIUM.getTypeface());
    paint.setColor(ThemeManager.forContext(this.context).getLinkColor());
  }
}
