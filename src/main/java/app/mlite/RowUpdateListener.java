package app.mlite;

/** Told when a settings row changed and has to be shown again. */
public interface RowUpdateListener {
}
