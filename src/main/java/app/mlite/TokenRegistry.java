package app.mlite;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The push providers the app uses and their stored state. registerToken sends a provider's token
 * to the app's push registration endpoint, a setting (system property "mlite.push.register_url")
 * that points at this machine.
 */
public final class TokenRegistry {
    public static final String FCM = "FCM";
    public static final String DEFAULT_REGISTER_URL = "http://127.0.0.1:8091/push/register";

    public final Map<String, TokenProvider> providers = new LinkedHashMap<>();
    public final ProviderStateStore stateStore;
    /** When set, a failed registration is only recorded and the refresh is always run again. */
    public final boolean asyncRegistration;

    public TokenRegistry(ProviderStateStore stateStore, boolean asyncRegistration) {
        this.stateStore = stateStore;
        this.asyncRegistration = asyncRegistration;
    }

    public synchronized Set<String> getProviderNames() {
        return new LinkedHashSet<>(providers.keySet());
    }

    public synchronized void addProvider(String name, TokenProvider provider) {
        providers.put(name, provider);
    }

    public synchronized void removeProvider(String name) {
        providers.remove(name);
        stateStore.removeProvider(name);
    }

    public static String registerUrl() {
        return System.getProperty("mlite.push.register_url", DEFAULT_REGISTER_URL);
    }

    /** Posts the token to the servers and, once they accept it, stores it as registered. */
    public static void registerToken(TokenRegistry registry, String provider, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(registerUrl()).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            byte[] body = ("provider=" + URLEncoder.encode(provider, "UTF-8") + "&token=" + URLEncoder.encode(token, "UTF-8"))
                    .getBytes("UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("push token registration failed: HTTP " + code);
            }
        } finally {
            connection.disconnect();
        }
        registry.stateStore.recordToken(provider, token);
    }
}
