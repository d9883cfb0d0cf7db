/*
 * Builds the item's style once, when the class loads, from the video call view id, icon and title.
 */
package app.mlite;

/** The conversation title bar's video call item. */
public final class VideoCallMenuItem {
    public static final ThreadSettingsStyle INSTANCE;

    static {
        ThreadSettingsStyleBuilder builder = new ThreadSettingsStyleBuilder();
        builder.viewId = R.id.action_video_call;
        builder.iconRes = R.drawable.ic_call_video_notification;
        builder.titleRes = R.string.thread_menu_video_call;
        INSTANCE = builder.build();
    }
}
