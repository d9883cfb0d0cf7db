package app.mlite;

/**
 * Item animator that fades items in and out and does not animate content changes in place.
 */
public final class FadeItemAnimator extends AnimatorBase {
    public FadeItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
