package app.mlite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The launcher that opens the app's screens from any context. */
public final class ActivityLauncherRegistry {
    public static final ActivityLauncherRegistry instance = new ActivityLauncherRegistry();

    /** Starts activities; from a context that is not an activity it starts a new task. */
    public static final class Launcher {
        public void launch(Intent intent, Context context) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    private final Launcher launcher = new Launcher();

    public Launcher getLauncher() {
        return launcher;
    }
}
