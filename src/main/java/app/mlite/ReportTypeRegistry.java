package app.mlite;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** The data sources of a collector, grouped by the type of report that they go into. */
public final class ReportTypeRegistry {
    public final Map<ReportType, List<Object>> sources = new EnumMap<>(ReportType.class);

    public void add(Object source, ReportType type) {
        sources.computeIfAbsent(type, t -> new ArrayList<>()).add(source);
    }
}
