package app.mlite;

/** The composer bar's entry in its text field's rich content listeners. */
public final class ContentInsertionWrapper {
    public final ContentInsertionListener listener;

    public ContentInsertionWrapper(ContentInsertionListener listener) {
        this.listener = listener;
    }
}
