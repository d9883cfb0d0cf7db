package app.mlite;

/** API 21 and above: clicks are performed as on API 15. */
public final class ViewClickHelperApi21 extends ViewClickAction {
}
