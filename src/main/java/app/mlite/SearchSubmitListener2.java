package app.mlite;

/**
 * Called when the user submits a search through the keyboard's search action.
 */
public interface SearchSubmitListener2 {
    void onSearchSubmitted();
}
