package app.mlite;

import android.content.Context;

/** maybeShow opens a named NUX once; it is marked as seen in NuxFlagStore once opened. */
public final class NuxController {
    private NuxController() {
    }

    public static void maybeShow(Context context, String nuxName) {
        NuxFlagStore store = NuxFlagStore.get();
        String seenKey = nuxName + "_seen";
        if (store.contains(seenKey)) {
            return;
        }
        if (NuxLauncher.launch(context, nuxName)) {
            store.prefs.edit().putBoolean(seenKey, true).apply();
        }
    }
}
