package app.mlite;

/** Whether the signed-in user is an employee, read each time it is asked. */
public final class EmployeeFlag {
    public final EmployeeProvider provider;

    public EmployeeFlag(EmployeeProvider provider) {
        this.provider = provider;
    }

    public boolean isEmployee() {
        return EmployeeChecker.getInstance().isEmployee();
    }

    @Override
    public String toString() {
        return Boolean.toString(isEmployee());
    }
}
