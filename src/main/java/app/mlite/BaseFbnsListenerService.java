package app.mlite;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Listener service for the second push provider (FBNS), whose client library is not part of this
 * app: no provider registers with it, so a start only ends the service.
 */
public class BaseFbnsListenerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
