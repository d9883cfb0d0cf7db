/*
 * Creates a ContextHolder around the config's application each time it is called.
 */
package app.mlite;

public final class MessageFactory implements ComponentFactory {
    public MessageFactory() {
    }

    @Override // app.mlite.ComponentFactory
    public final Object create(LacrimaConfig lacrimaConfig) {
        return new ContextHolder(lacrimaConfig.application);
    }
}
