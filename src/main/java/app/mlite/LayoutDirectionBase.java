package app.mlite;

/** Before API 17: the locale's direction as {@link LayoutDirection} reads it. */
public final class LayoutDirectionBase extends LayoutDirection {
}
