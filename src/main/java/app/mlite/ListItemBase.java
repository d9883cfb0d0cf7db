package app.mlite;

/** Base of the items that a list section holds. */
public abstract class ListItemBase {
}
