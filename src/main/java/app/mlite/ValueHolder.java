/*
 * Holds one ConfigValue, fixed at construction in a final field.
 */
package app.mlite;

public final class ValueHolder extends ValueHolderBase {
    public final ConfigValue value;

    public ValueHolder(ConfigValue name) {
        this.value = name;
    }
}
