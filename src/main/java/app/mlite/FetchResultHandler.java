package app.mlite;

import java.util.Iterator;

/** Stores fetched values in their preference store and clears its "fetch_needed" mark. */
public final class FetchResultHandler {
    private FetchResultHandler() {
    }

    public static void apply(FetchResult result) {
        PrefsEditor edit = SharedPrefsProvider.open(result.storeName).edit();
        Iterator<String> names = result.values.keys();
        while (names.hasNext()) {
            String name = names.next();
            edit.putBoolean(name, result.values.optBoolean(name, false));
        }
        edit.putBoolean("fetch_needed", false);
        edit.apply();
    }
}
