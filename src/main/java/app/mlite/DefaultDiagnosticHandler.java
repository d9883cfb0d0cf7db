package app.mlite;

/** Supplies the store where error reporting keeps its diagnostic values (the "lacrima" store). */
public final class DefaultDiagnosticHandler extends LazyValue {
}
