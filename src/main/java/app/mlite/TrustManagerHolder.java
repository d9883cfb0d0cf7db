/*
 * Builds a one-element X509TrustManager array chosen by Android API level, passing the same long
 * value to whichever manager is created.
 */
package app.mlite;

import android.os.Build;

import javax.net.ssl.X509TrustManager;

public final class TrustManagerHolder {

    public final X509TrustManager[] trustManagers = new X509TrustManager[1];

    public TrustManagerHolder(long j) {

        X509TrustManager legacyTrustManager;
        // API 24 and up use NougatTrustManager directly; older versions wrap a process-wide
        // DefaultTrustManager that is created the first time it is needed.
        if (Build.VERSION.SDK_INT >= 24) {
            legacyTrustManager = new NougatTrustManager(j);
        } else {
                DefaultTrustManager defaultTrustManager;
                // The null check and the assignment both run under the class lock, so constructors
                // racing here create only one shared instance.
                synchronized (DefaultTrustManager.class) {
                    defaultTrustManager = DefaultTrustManager.instance;
                    if (defaultTrustManager == null) {
                        DefaultTrustManager legacyDefaultTrustManager = new DefaultTrustManager();
                        DefaultTrustManager.instance = legacyDefaultTrustManager;
                        defaultTrustManager = legacyDefaultTrustManager;
                    }
                }
            legacyTrustManager = new LegacyTrustManager(j, defaultTrustManager);
        }
        this.trustManagers[0] = legacyTrustManager;
    }
}
