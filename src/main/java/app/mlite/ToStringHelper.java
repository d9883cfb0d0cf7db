package app.mlite;

/** Builds "Name{key=value, key=value}" for an object's toString. */
public final class ToStringHelper {
    private final StringBuilder builder;
    private boolean first = true;

    public ToStringHelper(Object instance) {
        builder = new StringBuilder(instance.getClass().getSimpleName()).append('{');
    }

    public ToStringHelper add(String name, Object value) {
        if (!first) {
            builder.append(", ");
        }
        first = false;
        builder.append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString() + '}';
    }
}
