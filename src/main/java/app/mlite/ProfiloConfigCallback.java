/*
 * Handles the HTTP answer of a config fetch. Failures and non-200 codes are only logged, while a
 * 200 body is read in full and stored as UTF-8 text under one preference key, replacing any
 * earlier value.
 */
package app.mlite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Gets the answer to the daily Profilo (Loom) config request and keeps it (store "profilo_config",
 * key "loom_config_v2") for the next start.
 */
public final class ProfiloConfigCallback implements HttpCallback {
    @Override
    public void onFailure(HttpCall call, IOException e) {
        Logger.logWarningWithCause("MLiteProfiloConfigSync", e, "Profilo config fetch failed");
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) throws IOException {
        // Any other code, including other 2xx codes, leaves the stored config unchanged.
        if (response.code != 200) {
            Logger.logInfoTagged("MLiteProfiloConfigSync", "Profilo config fetch returned " + response.code);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Try-with-resources closes the body even if a read throws; that IOException then
        // propagates and nothing is stored.
        try (InputStream in = response.getBody()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        PrefsEditor edit = SharedPrefsProvider.open("profilo_config").edit();
        edit.putString("loom_config_v2", out.toString(StandardCharsets.UTF_8.name()));
        edit.apply();
    }
}
