/*
 * Moves the camera state machine into the error state when an operation fails, and ignores
 * successful results.
 */
package app.mlite;

public final class RestartCallback extends ResultCallback {
    public final CameraController cameraController;

    public RestartCallback(CameraController cameraController) {
        this.cameraController = cameraController;
    }

    @Override // app.mlite.ResultCallback
    public final void onError(Exception exc) {
        StateMachine stateMachine = this.cameraController.stateMachine;
        // The transition starts from the current state and carries no extra data.
        stateMachine.transition(stateMachine.currentState, CollectorIds.ERROR, null);
    }

    @Override // app.mlite.ResultCallback
    public final void onResult(Object r1) {
    }
}
