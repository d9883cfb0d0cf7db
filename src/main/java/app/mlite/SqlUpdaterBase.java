package app.mlite;

/**
 * Description of one write on a table of the app's database, given as the template array
 * {name, table, columns, conflictAlgorithm, uniqueKeyColumns, uniqueKeyPositions, where, 0, sql,
 * argumentCount}. An updater gives its own UPDATE in sql and the number of its placeholders; an
 * inserter gives the table's columns, and the statement is an insert of the bound columns that
 * updates the existing row when its unique key is already there. tableClass is the marker type of
 * the table, which the queries watching it name.
 */
public abstract class SqlUpdaterBase {
    public final Object[] template;
    public final Object tableClass;

    public SqlUpdaterBase(Object[] template, Object tableClass) {
        this.template = template;
        this.tableClass = tableClass;
    }

    public final String getName() {
        return (String) template[0];
    }

    public final String getTableName() {
        return (String) template[1];
    }

    public final String[] getColumns() {
        return (String[]) template[2];
    }

    public final int getConflictAlgorithm() {
        return template[3] == null ? 0 : ((Number) template[3]).intValue();
    }

    public final String[] getUniqueKeyColumns() {
        return (String[]) template[4];
    }

    /** The UPDATE of an updater, or null for an inserter. */
    public final String getSql() {
        String sql = (String) template[8];
        return sql == null || sql.isEmpty() ? null : sql;
    }

    /** Number of placeholder slots: the arguments of the UPDATE, or the table's columns. */
    public final int getSlotCount() {
        if (getSql() != null) {
            return ((Number) template[9]).intValue();
        }
        return getColumns().length;
    }

    /** Wraps the writer in this updater's statement class. */
    public final ContentUpdater newStatement(FieldWriter writer) {
        if (this instanceof SqlUpdaterFactory) {
            return ((SqlUpdaterFactory) this).create(writer);
        }
        if (this instanceof ContentProviderHelper) {
            return ((ContentProviderHelper) this).createUpdater(writer);
        }
        if (this instanceof SqlTable) {
            return ((SqlTable) this).createAdapter(writer);
        }
        throw new IllegalStateException("Updater " + getName() + " makes no statement");
    }
}
