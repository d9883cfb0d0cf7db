package app.mlite;

/** The process's battery attribution hooks: the thread and handler that they post to. */
public final class BatteryHookController {
    private static BatteryHookController instance;

    public final BatteryHook batteryHandlerHolder = new BatteryHook();

    private BatteryHookController() {
    }

    public static synchronized BatteryHookController getInstance() {
        if (instance == null) {
            instance = new BatteryHookController();
        }
        return instance;
    }
}
