package app.mlite;

import java.util.Map;

/** A provider of report data under one key; null or empty data adds nothing. */
public interface ReportProviderEntry {
    String getKey();

    Map<String, ReportValue> getData();
}
