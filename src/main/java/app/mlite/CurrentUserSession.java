package app.mlite;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Shortcuts to the signed-in user's session (UserSession) and to facts about that user: its id,
 * whether an id is the user's own, and whether the user's language is written right to left.
 */
public final class CurrentUserSession {
    private static final CurrentUserSession instance = new CurrentUserSession();

    private CurrentUserSession() {
    }

    public static CurrentUserSession getInstance() {
        return instance;
    }

    public static UserSession get() {
        return UserSession.getInstance();
    }

    /** The signed-in user's id, or null. */
    public static String getUserId() {
        return UserSession.getUserId();
    }

    /** True when the id is the signed-in user's (false with no session). */
    public static boolean isCurrentUser(String id) {
        String userId = UserSession.getUserId();
        return userId != null && userId.equals(id);
    }

    /** True when the language of the locale tag (such as "ar_AE" or "he-IL") is written right to left. */
    public static boolean isRtl(String locale) {
        if (TextUtils.isEmpty(locale)) {
            return false;
        }
        Locale parsed = Locale.forLanguageTag(locale.replace('_', '-'));
        return TextUtils.getLayoutDirectionFromLocale(parsed) == View.LAYOUT_DIRECTION_RTL;
    }
}
