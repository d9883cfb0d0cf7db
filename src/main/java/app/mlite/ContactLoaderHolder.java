/*
 * Keeps the given service config and a new MessageListConverter built from the startup listener
 * provider.
 */
package app.mlite;

public final class ContactLoaderHolder {
    public final ServiceConfig config;
    public final MessageListConverter source;

    public ContactLoaderHolder(ServiceConfig source, StartupListenerProvider provider) {
        this.config = source;
        this.source = new MessageListConverter(provider);
    }
}
