/*
 * Final subclass of AbstractAppStateRecord that adds no members of its own.
 */
package app.mlite;

public final class DefaultAppStateRecord extends AbstractAppStateRecord {
}
