package app.mlite;

/** A server action request that runs as a named job (entity search, contact fetches). */
public abstract class JobConfig extends ActionRequestBuilder {
    public String jobName;

    protected JobConfig(int type) {
        super(type);
    }

    public void putList(String key, String[] values) {
        putStringArray(key, values);
    }

    public void putParam(String key, Object value) {
        params.put(key, value);
    }

    @Override
    public String requestName() {
        return jobName;
    }
}
