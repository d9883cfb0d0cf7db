package app.mlite;

import android.content.BroadcastReceiver;

/** A receiver that the error reporting registers at run time, with the app's launcher of secure intents. */
public abstract class SecureReceiverBase extends BroadcastReceiver {
    public IntentLauncher secureContext;
}
