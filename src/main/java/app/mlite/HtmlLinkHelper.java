/*
 * Turns an HTML string resource into styled text whose links are replaced by LinkSpan click
 * handlers. The HTML is parsed and frozen, then searched for URL spans. It is then copied into a
 * mutable SpannableString, where each URL span is swapped for a LinkSpan over the same character
 * range.
 */
package app.mlite;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.URLSpan;

@SuppressWarnings("deprecation")
public final class HtmlLinkHelper {

  public static CharSequence linkify(Context context, int stringId, FragmentLinkHost controller) {
    Spanned fromHtml = Html.fromHtml(context.getResources().getString(stringId));
    SpannedString spannedString = new SpannedString(fromHtml);
    // The spans are collected from the frozen copy, so removing spans from the editable copy
    // during the loop does not disturb this array.
    URLSpan[] spans = (URLSpan[]) spannedString.getSpans(0, spannedString.length(), URLSpan.class);
    SpannableString spannable = new SpannableString(spannedString);
    for (URLSpan span : spans) {
      spannable.removeSpan(span);
      span.getURL();
      // The start and end come from the unchanged SpannedString because the span has just been
      // removed from the copy being edited.
      spannable.setSpan(
          new LinkSpan(controller, context), spannedString.getSpanStart(span),
          spannedString.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannable;
  }
}
