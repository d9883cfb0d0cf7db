package app.mlite;

import com.facebook.mig.lite.list.template.medium.MigMediumListItemView;
import com.facebook.mig.lite.list.template.small.MigSmallListItemView;

/** Sets the subtitle of a mig list item (a text view in its subtitle slot). */
public final class MigSubtitleUtil {

    private MigSubtitleUtil() {
    }

    public static void setSubtitle(MigMediumListItemView listItem, CharSequence subtitle, boolean hideWhenEmpty) {
        MigTitleUtil.setText(listItem.subtitleContainer, subtitle, hideWhenEmpty, TextStyle.BODY_SMALL_SECONDARY);
    }

    public static void setSubtitle(MigSmallListItemView listItem, CharSequence subtitle, boolean hideWhenEmpty) {
        MigTitleUtil.setText(listItem.subtitleContainer, subtitle, hideWhenEmpty, TextStyle.BODY_SMALL_SECONDARY);
    }

    /** Puts the text (a badge count, say) into the item's accessory slot; empty hides the slot. */
    public static void setAccessoryText(MigSmallListItemView listItem, CharSequence text) {
        MigTitleUtil.setText(listItem.accessoryContainer, text, true, TextStyle.BODY_SMALL_SECONDARY);
    }
}
