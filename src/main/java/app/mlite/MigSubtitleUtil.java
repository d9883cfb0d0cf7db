package app.mlite;

import com.facebook.mig.lite.list.template.medium.MigMediumListItemView;

/** Sets the subtitle of a mig list item (a text view in its subtitle slot). */
public final class MigSubtitleUtil {

    private MigSubtitleUtil() {
    }

    public static void setSubtitle(MigMediumListItemView listItem, CharSequence subtitle, boolean hideWhenEmpty) {
        MigTitleUtil.setText(listItem.subtitleContainer, subtitle, hideWhenEmpty, TextStyle.BODY_SMALL_SECONDARY);
    }
}
