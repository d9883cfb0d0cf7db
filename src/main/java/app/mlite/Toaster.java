package app.mlite;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows short messages to the user (a toast on the main thread). */
public final class Toaster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void show(String text) {
        MAIN.post(() -> Toast.makeText(AppContextProvider.get(), text, Toast.LENGTH_SHORT).show());
    }
}
