package app.mlite;

/**
 * Where the items of a context menu come from (see ContextMenuHolder).
 */
public interface MenuSource {
}
