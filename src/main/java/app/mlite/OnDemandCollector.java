package app.mlite;

import java.util.EnumMap;
import java.util.Map;

/**
 * A collector that writes a report of its kind when asked. A disabled one (a session that is not
 * sampled) drops what it is given.
 */
public final class OnDemandCollector extends ReportDetector {
    private static final Map<SessionEventType, OnDemandCollector> started =
            new EnumMap<>(SessionEventType.class);

    public final SessionEventType type;
    public final boolean enabled;

    public OnDemandCollector(ReportFileSet files, CollectorManager collectorManager,
            SessionEventType type, boolean enabled) {
        super(files, collectorManager);
        this.type = type;
        this.enabled = enabled;
    }

    /** The started collector of the kind, or null. */
    public static OnDemandCollector get(SessionEventType type) {
        synchronized (started) {
            return started.get(type);
        }
    }

    @Override
    public SessionEventType getType() {
        return type;
    }

    @Override
    public void start() {
        synchronized (started) {
            started.put(type, this);
        }
    }

    public void report(ReportType reportType, ReportBuilder report) {
        if (enabled) {
            write(reportType, report);
        }
    }
}
