package app.mlite;

/** One value that a report provider adds, in the form that goes into JSON. */
public interface ReportValue {
    Object getJsonValue();
}
