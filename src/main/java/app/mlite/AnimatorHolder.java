/*
 * Holds one shared default item animator, a FadeItemAnimator built at class load.
 */
package app.mlite;

public final class AnimatorHolder {
    public static final AnimatorBase DEFAULT_ANIMATOR;
    static {
        DEFAULT_ANIMATOR = new FadeItemAnimator();
    }
}
