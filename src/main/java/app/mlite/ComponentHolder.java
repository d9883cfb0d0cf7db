package app.mlite;

/** Where a thread screen keeps the wrapper of one of its plugins. */
public final class ComponentHolder<T> {
    public final ComponentWrapper<T> wrapper;

    public ComponentHolder(T component) {
        this.wrapper = new ComponentWrapper<>(component);
    }
}
