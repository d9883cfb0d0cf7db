package app.mlite;

/**
 * Observer of a database upgrade.
 */
public interface DbUpgradeObserver {
}
