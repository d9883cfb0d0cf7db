package app.mlite;

/** Wraps the component of a thread screen plugin. */
public final class ComponentWrapper<T> {
    public final T component;

    public ComponentWrapper(T component) {
        this.component = component;
    }
}
