package app.mlite;

/**
 * A boolean flag that a switch writes through FlagChangeListener.
 */
public final class FlagTarget {
    public boolean checked;
}
