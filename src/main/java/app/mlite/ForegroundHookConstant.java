package app.mlite;

/** The settings that the foreground hook's active status sync runs with. */
public final class ForegroundHookConstant {
}
