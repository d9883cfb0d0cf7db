package app.mlite;

import android.net.Uri;

/** The content provider of a preloaded partner app ("FPP") that tells how the app was preloaded. */
public final class FppContract {
    public static final String AUTHORITY = "com.ralteria.appmanager.fpp";
    /** Rows of (key, value); a key may repeat for a list. */
    public static final Uri PROPERTIES_URI = Uri.parse("content://" + AUTHORITY + "/properties");
    /** One row with the column attribution_json (provider version 8 and later). */
    public static final Uri ATTRIBUTION_URI = Uri.parse("content://" + AUTHORITY + "/attribution");

    private FppContract() {
    }
}
