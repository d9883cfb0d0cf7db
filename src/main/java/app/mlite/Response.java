package app.mlite;

/** The answer to a sign-in request: the account that is now signed in and the device's machine id. */
public final class Response {
    public final AccountSwitchState accountState;
    public final String machineId;

    public Response(AccountSwitchState accountState, String machineId) {
        this.accountState = accountState;
        this.machineId = machineId;
    }
}
