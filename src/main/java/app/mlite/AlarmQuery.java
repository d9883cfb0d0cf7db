package app.mlite;

/** Selects every stored alarm, in the column order AlarmCursor describes. */
public final class AlarmQuery {
    public final String sql = "SELECT rowid AS _id, request_code, trigger_at_millis, interval_millis, wakeup, data FROM alarm";
    public final String[] args = null;
}
