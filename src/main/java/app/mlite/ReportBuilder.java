package app.mlite;

import java.util.LinkedHashMap;
import java.util.Map;

/** The fields of one error report, in the order they were put, with the error if there is one. */
public final class ReportBuilder {
    public final Map<String, String> entries = new LinkedHashMap<>();
    public final Throwable error;

    public ReportBuilder() {
        this(null);
    }

    public ReportBuilder(Throwable error) {
        this.error = error;
    }

    /** Sets a field; a null value is left out. */
    public ReportBuilder put(String key, String value) {
        if (value != null) {
            entries.put(key, value);
        }
        return this;
    }
}
