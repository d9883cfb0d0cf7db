package app.mlite;

/** A transform step failed; with mShouldDefaultToOriginal the original file is sent instead. */
public final class TransformStepException extends Exception {
    public final boolean mShouldDefaultToOriginal;
    public final boolean mIsUserCanceled;

    public TransformStepException(String message, boolean shouldDefaultToOriginal) {
        super(message);
        this.mShouldDefaultToOriginal = shouldDefaultToOriginal;
        this.mIsUserCanceled = false;
    }

    public TransformStepException(Throwable cause, boolean shouldDefaultToOriginal, boolean isUserCanceled) {
        super(cause.getMessage(), cause);
        this.mShouldDefaultToOriginal = shouldDefaultToOriginal;
        this.mIsUserCanceled = isUserCanceled;
    }
}
