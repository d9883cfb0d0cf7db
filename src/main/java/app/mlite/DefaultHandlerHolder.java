package app.mlite;

/** The handler holder used when no other is given: the main thread's shared handler. */
public final class DefaultHandlerHolder extends HandlerHolder {
    public DefaultHandlerHolder() {
    }
}
