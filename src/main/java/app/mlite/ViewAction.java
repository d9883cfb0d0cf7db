package app.mlite;

/** The API 15 level of {@link ViewClickHelper}, that the newer levels build on. */
public abstract class ViewAction extends ViewClickHelper {
}
