package app.mlite;

/** What a tap on a media picker cell does: toggle the item in a selection, or open it in the editor. */
public abstract class SelectionTarget {
}
