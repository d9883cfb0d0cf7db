package app.mlite;

/** Before API 17: the rules as {@link RelativeLayoutHelper} sets them. */
public final class RelativeLayoutHelperBase extends RelativeLayoutHelper {
}
