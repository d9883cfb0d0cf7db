package app.mlite;

import android.content.Context;

/**
 * The rows that the about screen offers: the family device id and the time it was set. Each row
 * has its own switch.
 */
public final class AboutInfoProvider {
    public final Context context;
    public final TraceSection traceSection = new TraceSection();
    public boolean fdidInfoEnabled = true;
    public boolean fdidTimestampEnabled = true;

    public AboutInfoProvider(Context context) {
        this.context = context;
    }

    public static boolean isFdidInfoEnabled(AboutInfoProvider provider) {
        return provider.fdidInfoEnabled;
    }

    public static boolean isFdidTimestampEnabled(AboutInfoProvider provider) {
        return provider.fdidTimestampEnabled;
    }

    /** How many rows are on. */
    public static int getItemCount(AboutInfoProvider provider) {
        return (provider.fdidInfoEnabled ? 1 : 0) + (provider.fdidTimestampEnabled ? 1 : 0);
    }
}
