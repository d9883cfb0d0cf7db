package app.mlite;

/**
 * The light colour-scheme context wrapper implementation: its tracer and whether its gate was
 * found on (lock) or off (secondaryLock); null until checked.
 */
public final class ColorSchemeHolder {
    public final TraceSection trace = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
    public Object state;
}
