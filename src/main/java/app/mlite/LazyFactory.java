package app.mlite;

/** Makes a data source that adds the config's app id and config time, read when a report is written. */
public final class LazyFactory implements ComponentFactory {
    @Override
    public Object create(LacrimaConfig lacrimaConfig) {
        return (ReportDataSource) report -> {
            report.put("app_id", lacrimaConfig.appId);
            report.put("config_timestamp", Long.toString(lacrimaConfig.configTimestamp));
        };
    }
}
