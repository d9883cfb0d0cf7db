package app.mlite;

/**
 * A loader callback that takes the loaded rows as a RowView: the loader's onResult(Object) is
 * handed on to onResult(RowView).
 */
public interface RowResultCallback extends CursorCallback {
    void onResult(RowView rowView);

    @Override
    default void onResult(Object result) {
        onResult((RowView) result);
    }
}
