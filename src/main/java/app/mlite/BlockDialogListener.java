package app.mlite;

/** Listener of the block dialog of a contact list. */
public interface BlockDialogListener {
}
