package app.mlite;

/** Where a scheduled job runs. */
public interface JobContext {
}
