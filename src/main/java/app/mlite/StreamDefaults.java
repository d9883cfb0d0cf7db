/*
 * Empty StartupListenerBase subclass that CallStreamManager.getInstance uses as its default
 * source.
 */
package app.mlite;

public final class StreamDefaults extends StartupListenerBase {
}
