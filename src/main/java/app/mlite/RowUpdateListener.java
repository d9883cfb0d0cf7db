package app.mlite;

/**
 * The listener that the settings screen gives each of its row sources: a source whose rows changed
 * asks the list to rebuild through it.
 */
public class RowUpdateListener extends RowListener {
}
