package app.mlite;

/** What tapping a picker cell does when the picker opens media in the editor. */
public abstract class EditAction extends SelectionTarget {
}
