package app.mlite;

import com.facebook.gk.store.GatekeeperRepository$1;

import java.io.IOException;
import java.util.Iterator;

/**
 * Stores fetched values in their preference store and clears its "fetch_needed" mark; changed
 * gatekeepers are told to LifecycleRegistry's listeners, and the signed-in user's experiment values
 * go where the next start's ExperimentConfig reads them (its sessioned store).
 */
public final class FetchResultHandler {
    private FetchResultHandler() {
    }

    public static void apply(FetchResult result) throws IOException {
        PrefsEditor edit = SharedPrefsProvider.open(result.storeName).edit();
        Iterator<String> names = result.values.keys();
        while (names.hasNext()) {
            String name = names.next();
            edit.putBoolean(name, result.values.optBoolean(name, false));
        }
        edit.putBoolean("fetch_needed", false);
        edit.apply();
        if (FeatureGate.STORE.equals(result.storeName)) {
            new GatekeeperRepository$1(GatekeeperStore.instance, LifecycleRegistry.instance).run();
        }
        String userId = UserSession.getUserId();
        if ("quick_experiments".equals(result.storeName) && userId != null) {
            ExperimentSession.store(ExperimentConfig.getInstance().userTag, userId, result.values);
        }
    }
}
