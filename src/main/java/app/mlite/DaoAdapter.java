package app.mlite;

/** A list adapter over the rows of a query; cursor is null until rows are loaded. */
public abstract class DaoAdapter extends ListAdapterBase {
    public DaoCursor cursor;

    /** The rows positioned on the given row. */
    public Object getDaoItem(int position) {
        RowView rows = cursor.rows;
        rows.moveToPosition(position);
        return rows;
    }
}
