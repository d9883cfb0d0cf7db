/*
 * Builds one AudioRouter from the system audio service, the app resources and fresh helper
 * objects. It pairs the router with an AudioEventHandler on the main looper, which reaches the
 * router through this object, so routing commands posted to that handler run on the main thread.
 */
package app.mlite;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Looper;

public final class AudioRouteManager {
    public final AudioEventHandler handler;
    public final AudioRouter audioManager;

    public AudioRouteManager(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Resources resources = context.getResources();
        ResourceProvider resourceProvider = new ResourceProvider(resources);
        AudioEventDelegate eventDelegate = new AudioEventDelegate();
        AudioStateHolder stateHolder = new AudioStateHolder();
        AudioDefaults audioDefaults = AudioDefaults.instance;
        this.audioManager = new AudioRouter(
                context,
                audioManager,
                resourceProvider,
                eventDelegate,
                stateHolder,
                audioDefaults);
        Looper mainLooper = Looper.getMainLooper();
        // The handler is created after the router field is assigned, so the router is already set
        // when the handler first receives this owner.
        handler = new AudioEventHandler(this, mainLooper);
    }
}
