package app.mlite;

/** One entry of a list: the data (payload) that its row shows. */
public interface ListEntry {
    Object getPayload();
}
