package app.mlite;

/**
 * Handed to the uncaught-exception handler when a fatal soft error could not be reported in
 * time: it ends the process without being recorded as a crash of its own.
 */
public final class SoftErrorSignal extends RuntimeException {
    public SoftErrorSignal() {
        super("Fatal soft error");
    }
}
