package app.mlite;

/**
 * What an AnimationState moves; passed through to its change listeners.
 */
public interface MotionTarget {
}
