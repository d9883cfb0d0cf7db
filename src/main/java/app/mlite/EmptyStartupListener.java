/*
 * Startup listener provider that always returns the shared StartupDefaults instance.
 */
package app.mlite;

public final class EmptyStartupListener implements StartupListenerProvider {
    @Override
    public final Object get() {
        return StartupDefaults.INSTANCE;
    }
}
