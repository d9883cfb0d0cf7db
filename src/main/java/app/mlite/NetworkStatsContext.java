/*
 * Holds the analytics host and ConnectivityManager that every StatsEventListener made by its
 * factory reads when reporting. The factory is created first and given this. It only stores the
 * reference, so the fields assigned afterwards are in place before any listener uses them.
 */
package app.mlite;

import android.net.ConnectivityManager;

public final class NetworkStatsContext {
    public final BodyFactory eventListenerFactory;
    public AnalyticsHost logger;
    public ConnectivityManager connectivityManager;

    public NetworkStatsContext(AnalyticsHost analyticsLogger, ConnectivityManager connectivityManager) {
        StatsEventListenerFactory statsEventListenerFactory = new StatsEventListenerFactory(this);
        this.eventListenerFactory = statsEventListenerFactory;
        this.logger = analyticsLogger;
        this.connectivityManager = connectivityManager;
    }
}
