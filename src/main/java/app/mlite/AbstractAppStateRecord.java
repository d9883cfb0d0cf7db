/*
 * Abstract base type that declares no fields or methods.
 */
package app.mlite;

public abstract class AbstractAppStateRecord {

}
