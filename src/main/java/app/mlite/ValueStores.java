package app.mlite;

import android.content.Context;

/** The error reporting's own key-value store, the "lacrima" preferences. */
public final class ValueStores {
    private ValueStores() {
    }

    public static ValueStore forContext(Context context) {
        return new PreferenceValueStore(new ConfigStore(context.getSharedPreferences("lacrima", Context.MODE_PRIVATE)));
    }
}
