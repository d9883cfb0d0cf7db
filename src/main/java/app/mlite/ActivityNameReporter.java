package app.mlite;

/** Reports an activity by its simple name. */
public interface ActivityNameReporter {
    void report(String activityName);
}
