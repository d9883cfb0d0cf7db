package app.mlite;

/** Access to the rsys worker's handler from outside the call screen. */
public final class RtcServiceHolder {
    private static final RtcServiceHolder instance = new RtcServiceHolder();

    public final RsysCallHandler rsysCallHandler = RsysCallController.getInstance().handler;

    public static RtcServiceHolder getInstance() {
        return instance;
    }
}
