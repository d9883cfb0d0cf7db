package app.mlite;

/**
 * Base of the holders of a panel layout.
 */
public abstract class PanelHolderBase {
}
