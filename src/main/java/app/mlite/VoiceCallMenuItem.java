/*
 * Builds, once when the class loads, the shared style of the voice call item, with its view id,
 * voice call icon and title, and holds it in INSTANCE.
 */
package app.mlite;

/** The conversation title bar's voice call item. */
public final class VoiceCallMenuItem {
    public static final ThreadSettingsStyle INSTANCE;

    static {
        ThreadSettingsStyleBuilder builder = new ThreadSettingsStyleBuilder();
        builder.viewId = R.id.action_voice_call;
        builder.iconRes = R.drawable.ic_call_voice_notification;
        builder.titleRes = R.string.thread_menu_voice_call;
        INSTANCE = builder.build();
    }
}
