package app.mlite;

import android.content.Intent;

/**
 * An activity launch waiting for its activity to be created: the intent and the request id that
 * its start info is stored under (-1 for none).
 */
public final class PendingStart {
    public final Intent intent;
    public final int id;

    public PendingStart(Intent intent, int id) {
        this.intent = intent;
        this.id = id;
    }
}
