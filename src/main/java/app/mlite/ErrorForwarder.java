/*
 * Forwards operation errors to a delegate after clearing the controller's session, and ignores
 * successes. Both fields are assigned from outside, since there is no constructor.
 */
package app.mlite;

public final class ErrorForwarder implements OperationCallback {
    public CaptureController controller;
    public OperationCallback delegate;

    @Override // X.OperationCallback
    public final void onError(Exception exc) {
        CaptureController.clearSession(this.controller);
        CaptureErrors.dispatchError(this.delegate, exc);
    }

    @Override // X.OperationCallback
    public final void onSuccess() {
    }
}
