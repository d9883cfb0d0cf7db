package app.mlite;

/** Loader callbacks that mark the reaction button of the message's current reaction. */
public final class ReactionsCallback extends CursorLoaderCallbacks {
    public final ReactionsAnimator animator;

    public ReactionsCallback(ReactionsAnimator animator) {
        this.animator = animator;
    }
}
