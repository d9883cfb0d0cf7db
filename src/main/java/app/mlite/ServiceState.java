/*
 * Empty state class; BaseResourcesService creates one for each service instance.
 */
package app.mlite;

public final class ServiceState {
}
