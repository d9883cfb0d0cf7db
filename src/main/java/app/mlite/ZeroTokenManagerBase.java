package app.mlite;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.zero.lite.sdk.token.ZeroTokenManagerBase$1;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Holds the current zero-rating token, its listeners and per-user cache, and fetches a new token
 * through the graph endpoint setting. The response is stored by the "zero_token" response handler.
 */
public abstract class ZeroTokenManagerBase extends ZeroTokenStatsTracker {
    /** The token that allows no feature and rewrites no URL. */
    public static final ZeroTokenData EMPTY = new ZeroTokenData("", "", "", Collections.emptyList(), Collections.emptyList(), Collections.emptySet(), "", 0, 0L, 0, Collections.emptySet(), 0, new CarrierConfig());

    public ZeroTokenData token = EMPTY;
    public final ZeroDisplayConfig config = new ZeroDisplayConfig();
    public boolean isFetching;
    public final Set<ZeroTokenListener> listeners = new HashSet<>();
    public final Map<String, ZeroTokenData> tokenCache = new HashMap<>();
    public final ConfigStore prefs = SharedPrefsProvider.getPrefs("zero_token");
    public final Supplier<String> userIdHolder = CurrentUserSession::getUserId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected ZeroTokenManagerBase() {
        this.ttlSource = () -> this.token.ttl;
    }

    /** Starts a token fetch unless one is already running. */
    public static void refreshToken(final ZeroTokenManagerBase manager, String reason) {
        synchronized (manager) {
            if (manager.isFetching) {
                return;
            }
            manager.isFetching = true;
        }
        Logger.verbose("ZeroTokenManager", "Fetching zero token: %s", reason);
        GraphRequestBuilder request = GraphRequestFactory.getInstance().create("zero_token");
        request.setCallback(new HttpCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                synchronized (manager) {
                    manager.isFetching = false;
                }
                Logger.error("ZeroTokenManager", e, "Fetching token");
            }

            @Override
            public void onSuccess(HttpCall call, HttpResponse response) {
                synchronized (manager) {
                    manager.currentStats.responses++;
                }
            }
        });
        request.execute();
    }

    /** Makes the token current and schedules its refresh when its ttl runs out. */
    public static void store(ZeroTokenManagerBase manager, ZeroTokenData token) {
        synchronized (manager) {
            if (!token.hash.equals(manager.token.hash)) {
                manager.currentStats.changes++;
            }
            manager.token = token;
            manager.config.displayName = TextUtils.isEmpty(token.carrierName) ? null : token.carrierName;
        }
        // Only the latest token's expiry is kept.
        manager.handler.removeCallbacksAndMessages(null);
        if (token.ttl > 0) {
            manager.handler.postDelayed(new ZeroTokenManagerBase$1(manager), token.ttl * 1000L);
        }
    }
}
