package app.mlite;

/** Supplies whether the signed-in user is an employee, read when asked. */
public final class EmployeeProvider implements StartupListenerProvider {
    public final ErrorReportingState state;

    public EmployeeProvider(ErrorReportingState state) {
        this.state = state;
    }

    @Override
    public Object get() {
        return EmployeeChecker.getInstance().isEmployee();
    }
}
