package app.mlite;

/**
 * An index of a table: unique or not, its columns and each column's order ("" or "DESC").
 */
public class IndexDef {
    public final boolean unique;
    public final String[] columns;
    public final String[] orders;

    public IndexDef(boolean unique, String[] columns, String[] orders) {
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }

    /** CREATE INDEX for this index on the table; the index is named after the table and columns. */
    public String toSql(String table) {
        StringBuilder name = new StringBuilder(table);
        StringBuilder cols = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            name.append('_').append(columns[i]);
            cols.append(i == 0 ? "" : ", ").append(columns[i]);
            if (orders != null && i < orders.length && !orders[i].isEmpty()) {
                cols.append(' ').append(orders[i]);
            }
        }
        return "CREATE " + (unique ? "UNIQUE " : "") + "INDEX IF NOT EXISTS " + name + " ON " + table + " (" + cols + ")";
    }
}
