/*
 * Schema of thread_prefs: an _id column defined with the same flags as other tables' _id, integer
 * pref_key and viewport_watermark, and one index flagged true on pref_key.
 */
package app.mlite;

public interface ThreadPrefsColumns {
    public static final ColumnDef[] COLUMNS = new ColumnDef[]{new ColumnDef("_id", "INTEGER", null, false, true, true, false, false, null, null, null, null, null), new ColumnDef("pref_key", "INTEGER", null, false, false, false, false, false, null, null, null, null, null), new ColumnDef("viewport_watermark", "INTEGER", null, false, false, false, false, false, null, null, null, null, null)};
    public static final IndexDef[] INDEXES = new IndexDef[]{new IndexDef(true, new String[]{"pref_key"}, new String[]{""})};
}
