package app.mlite;

/**
 * Supplies the binding adapters that a layout binding may need; the app's bindings carry one
 * through to the bindings of their included layouts. It may be null.
 */
public interface BindingComponent {
}
