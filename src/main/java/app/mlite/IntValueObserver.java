package app.mlite;

/**
 * Told when an observed int value changes.
 */
public interface IntValueObserver {
    void onValueChanged(int value);
}
