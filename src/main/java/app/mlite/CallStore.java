/*
 * Holds the connectivity handler that every StreamAdapter forwards its stream input to.
 */
package app.mlite;

public final class CallStore {
    public final ConnectivityHandlerImpl store = new ConnectivityHandlerImpl();
}
