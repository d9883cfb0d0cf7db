package app.mlite;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared intent launcher, made on first use from launchConfig and the filters registered
 * by then.
 */
public final class LauncherRegistry {
    public static final ResolverImpl defaultRule = new ResolverImpl();

    /** Logs each intent that is about to start. */
    public static final IntentInterceptor defaultReporter = (intent, context) -> {
        Logger.info("LauncherRegistry", "Launching %s", intent);
        return intent;
    };

    /** Drops an intent that no activity on the device handles, instead of failing to start it. */
    public static final IntentInterceptor defaultPolicy = (intent, context) -> {
        if (intent.getComponent() == null
                && context.getPackageManager().resolveActivity(intent, 0) == null) {
            Logger.info("LauncherRegistry", "No activity handles %s", intent);
            return null;
        }
        return intent;
    };

    public IntentLauncher launcher;
    public LaunchConfig launchConfig;
    public final List<IntentInterceptor> launchFilters = new ArrayList<>();
}
