package app.mlite;

/** Told the colour that the user picked for a conversation (and its theme id, when it has one). */
public interface ColorSelectionListener {
    void onColorSelected(int color, Long themeId);
}
