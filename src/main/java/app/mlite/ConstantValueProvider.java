package app.mlite;

/** Supplies a value fixed when the provider is made. */
public final class ConstantValueProvider extends LazyValue {
    public ConstantValueProvider(Object value) {
        this.value = value;
    }
}
