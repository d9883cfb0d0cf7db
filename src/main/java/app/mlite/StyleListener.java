package app.mlite;

/** Told when the user changes the alignment or the colour of the text in the text tool. */
public interface StyleListener {
    void onAlignmentChanged(int alignment);

    void onTextColorChanged(int textColor);
}
