/*
 * Describes the thread_prefs table to SqlUpdaterBase. It has two columns with pref_key as the
 * unique key, passes TABLE_INFO and ThreadPrefsTableKey to the superclass, and wraps a FieldWriter
 * in ReceiptCursor.
 */
package app.mlite;

public final class ThreadPrefsTable extends SqlUpdaterBase implements SqlTable {
    public static final Object TABLE_CLASS;
    public static final String[] COLUMN_NAMES;
    public static final Object[] TABLE_INFO;
    public static final String[] UNIQUE_KEY_COLUMNS;

    @Override public final ContentUpdater createAdapter(FieldWriter updater) {
        return new ReceiptCursor(updater);
    }

    public ThreadPrefsTable() {
        super(TABLE_INFO, ThreadPrefsTableKey.class);
    }

    static {
        TABLE_CLASS = ThreadPrefsTableKey.class;
        COLUMN_NAMES = new String[]{"pref_key", "viewport_watermark"};
        UNIQUE_KEY_COLUMNS = new String[]{"pref_key"};
        // {0} is pref_key's position in COLUMN_NAMES, matching UNIQUE_KEY_COLUMNS.
        TABLE_INFO = new Object[]{"thread_prefs.inserters.ThreadPrefsFull", "thread_prefs", COLUMN_NAMES, Integer.valueOf(5), UNIQUE_KEY_COLUMNS, new int[]{0}, null, Integer.valueOf(0), null, Integer.valueOf(0)};
    }
}
