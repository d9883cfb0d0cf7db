/*
 * Holds two final references, a LazyFactory and a LacrimaConfig, as a BaseField.
 */
package app.mlite;

public final class FieldPair extends BaseField {

    public final LazyFactory mDataModel;
    public final LacrimaConfig mViewAdapter;

    public FieldPair(LazyFactory model, LacrimaConfig viewAdapter) {
        mDataModel = model;
        mViewAdapter = viewAdapter;
    }
}
