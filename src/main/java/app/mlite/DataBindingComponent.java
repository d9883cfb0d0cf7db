package app.mlite;

/** The component type that binder mappers pass on to the bindings they create. */
public interface DataBindingComponent extends BindingComponent {
}
