package app.mlite;

/** The rows that a query run on the sync engine's database gave, read through its row view. */
public interface MsysQueryResult extends RowView {
}
