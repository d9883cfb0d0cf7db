package app.mlite;

/** Entry to the app's call controls, and the latest model of the call from the call bus. */
public final class CallManager {
    private static CallManager instance;

    public volatile CallModel callModel;

    private CallManager() {
        CallEventBus.instance.register(new EventListener() {
            @Override
            public void onEvent(Event event) {
                if (event instanceof CallEvent) {
                    callModel = ((CallEvent) event).callModel;
                }
            }
        });
    }

    public static synchronized CallManager getInstance() {
        if (instance == null) {
            instance = new CallManager();
        }
        return instance;
    }

    /** The call controls; from the first use on, the latest call model is kept too. */
    public static RsysCallController getController() {
        getInstance();
        return RsysCallController.getInstance();
    }
}
