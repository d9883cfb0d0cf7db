package app.mlite;

/**
 * Supplies what the view holders of a list need.
 */
public interface ViewHolderSource {
}
