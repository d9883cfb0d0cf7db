package app.mlite;

/** A request to give the controller the engine's latest app model. */
public final class AppModelUpdate {
    public final RsysCallController controller;

    public AppModelUpdate(RsysCallController controller) {
        this.controller = controller;
    }
}
