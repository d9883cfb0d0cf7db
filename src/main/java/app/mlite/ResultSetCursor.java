package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/** Row reader over the result set of a query run on the sync engine's database. */
public abstract class ResultSetCursor extends CursorRow implements MsysQueryResult {
    public ResultSetCursor(CQLResultSet resultSet) {
        super(resultSet);
    }
}
