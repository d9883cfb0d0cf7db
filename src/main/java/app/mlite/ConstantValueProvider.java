package app.mlite;

/** Supplies a value fixed when the provider is made. */
public final class ConstantValueProvider implements StartupListenerProvider {
    public final Object value;

    public ConstantValueProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
