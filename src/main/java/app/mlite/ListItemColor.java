package app.mlite;

/** Background colours of list items (resolved by {@link ListItemColors}). */
public enum ListItemColor {
    DEFAULT,
    HIGHLIGHTED
}
