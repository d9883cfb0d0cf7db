package app.mlite;

/** The navigation button at the start of a settings title bar. */
public enum NavigationIcon {
    UP(ActionIcon.ARROW_LEFT);

    public final ActionIcon icon;

    NavigationIcon(ActionIcon icon) {
        this.icon = icon;
    }
}
