package app.mlite;

/** The screen that hosts a conversation's composer (it starts the pickers and shows its dialogs). */
public class ComposerHost extends FragmentHost {
    public ComposerHost(androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
