package app.mlite;

/**
 * Progress bar tinting before API 21, with colour filters.
 */
public final class ProgressBarCompatBase extends ProgressBarCompat {
}
