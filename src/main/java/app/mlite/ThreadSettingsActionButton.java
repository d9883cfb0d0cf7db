package app.mlite;

import android.view.View;

/**
 * One button of the thread settings action row (call, video, add member, profile, mute): shown
 * only when the thread's capability bits include {@link #capability}.
 */
public final class ThreadSettingsActionButton {
    public final String title;
    public final ActionIcon icon;
    public final View.OnClickListener clickListener;
    public final int capability;
    public final ButtonStyle style;

    public ThreadSettingsActionButton(String title, ActionIcon icon, View.OnClickListener clickListener,
            int capability, ButtonStyle style) {
        this.title = title;
        this.icon = icon;
        this.clickListener = clickListener;
        this.capability = capability;
        this.style = style;
    }
}
