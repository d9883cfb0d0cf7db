package app.mlite;

/** The screen that hosts a conversation's composer (it starts the pickers and shows its dialogs). */
public interface ComposerHost {
}
