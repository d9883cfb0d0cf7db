package app.mlite;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimestampFormats {
    /**
     * Timestamp formatter for the standard "MMM dd hh:mm a" pattern.
     */
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("MMM dd hh:mm a", Locale.US);
}
