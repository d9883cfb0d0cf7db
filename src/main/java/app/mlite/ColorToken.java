package app.mlite;

/** Accent colours of settings rows and their icons (resolved by {@link ThemeColorMapper}). */
public enum ColorToken {
    OVERLAY,
    BLUE,
    NAVY,
    DISABLED,
    GREEN,
    CYAN,
    ORANGE,
    MAGENTA,
    PURPLE
}
