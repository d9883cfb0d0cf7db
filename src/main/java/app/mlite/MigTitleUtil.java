package app.mlite;

import android.text.TextUtils;
import android.view.View;

import com.facebook.mig.lite.list.template.medium.MigMediumListItemView;
import com.facebook.mig.lite.list.template.small.MigSmallListItemView;
import com.facebook.mig.lite.list.view.SingleChildFrameLayout;
import com.facebook.mig.lite.text.MigTextView;

/** Sets the title of a mig list item (a text view in its title slot). */
public final class MigTitleUtil {

    private MigTitleUtil() {
    }

    public static void setTitle(MigSmallListItemView listItem, CharSequence title, boolean hideWhenEmpty) {
        setText(listItem.titleContainer, title, hideWhenEmpty, TextStyle.BODY_LARGE_PRIMARY);
    }

    public static void setTitle(MigMediumListItemView listItem, CharSequence title, boolean hideWhenEmpty) {
        setText(listItem.titleContainer, title, hideWhenEmpty, TextStyle.BODY_LARGE_PRIMARY);
    }

    /** Puts the text into the slot's text view (created in the given style on first use). */
    static void setText(SingleChildFrameLayout slot, CharSequence text, boolean hideWhenEmpty, TextStyle style) {
        View content = slot.getContentView();
        MigTextView textView;
        if (content instanceof MigTextView) {
            textView = (MigTextView) content;
        } else {
            textView = new MigTextView(slot.getContext());
            textView.setTextStyle(style);
            slot.setContentView(textView);
        }
        textView.setText(text);
        slot.setVisibility(hideWhenEmpty && TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
