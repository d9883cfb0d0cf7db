package app.mlite;

/** Supplies the employee flag of the signed-in user. The value is made by LazyValue. */
public final class EmployeeProvider extends LazyValue {
    public final ErrorReportingState state;

    public EmployeeProvider(ErrorReportingState state) {
        this.state = state;
    }
}
