package app.mlite;

/** Before API 15: a click is performed the plain way, as {@link ViewClickHelper} does it. */
public final class ViewClickHelperBase extends ViewClickHelper {
}
