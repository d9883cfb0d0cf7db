package app.mlite;

import android.os.Build;

/**
 * Holds the implementation chosen for the running API level.
 */
public final class ImplementationHolder {

    /**
     * API 16 and above gets LayoutListenerRemover, older devices the base remover.
     */
    public static final LayoutListenerRemoverBase instance =
            Build.VERSION.SDK_INT >= 16 ?
                    new LayoutListenerRemover()
                    : new LayoutListenerRemoverBase();
}
