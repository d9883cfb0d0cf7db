package app.mlite;

/** Makes one error reporting component (collector, detector, sender) from the Lacrima config. */
public interface ComponentFactory {
    Object create(LacrimaConfig lacrimaConfig);
}
