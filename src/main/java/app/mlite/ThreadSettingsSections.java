package app.mlite;

import java.util.List;

/** The rows of each section of a thread's settings screen, and its action buttons. */
public final class ThreadSettingsSections {
    public final List primary;
    public final List preference;
    public final List actions;
    public final List support;
    public final List actionButtons;

    public ThreadSettingsSections(List primary, List preference, List actions, List support, List actionButtons) {
        this.primary = primary;
        this.preference = preference;
        this.actions = actions;
        this.support = support;
        this.actionButtons = actionButtons;
    }
}
