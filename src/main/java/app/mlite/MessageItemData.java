package app.mlite;

/** One message item as the thread screen binds it (its row, grouping, status and theme). */
public final class MessageItemData {
}
