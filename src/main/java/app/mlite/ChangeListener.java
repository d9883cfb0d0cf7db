package app.mlite;

/**
 * Told by an AnimationState when its progress is set or when it dispatches to another listener.
 */
public interface ChangeListener {
    void onProgress(MotionTarget target, AnimationState state, boolean finished);

    void onDispatch(MotionTarget target, ChangeListener listener, boolean finished);
}
