package app.mlite;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs the results of the mailbox queries that the screens bind on the main thread. */
public final class BuilderRegistry implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
