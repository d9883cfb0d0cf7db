/*
 * When a finger lifts, this maps the touch point to a character offset in the text layout. If a
 * URLSpan covers that offset, it opens the span's URL through UrlLauncher with the stored context
 * and consumes the event. Other actions, and taps that hit no link, go to LinkMovementMethod as
 * usual.
 */
package app.mlite;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/** Movement method of a text message: a tap on a link opens it in the app or the browser. */
public final class TextMovementMethod extends LinkMovementMethod {
    public final Context context;

    public TextMovementMethod(Context context, LinkHandler linkHandler) {
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Turns view coordinates into layout coordinates by removing padding and adding scroll;
        // for example, a tap at x 50 with left padding 10 and no scroll gives layout x 40.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        // The empty range at the offset selects the spans that cover that character; when several
        // overlap, only the first is opened.
        URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
        if (links.length == 0) {
            return super.onTouchEvent(widget, buffer, event);
        }
        UrlLauncher.openUrl(context, links[0].getURL());
        return true;
    }
}
