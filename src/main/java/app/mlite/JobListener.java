package app.mlite;

/** Told about a scheduled job as it runs. */
public interface JobListener {
}
