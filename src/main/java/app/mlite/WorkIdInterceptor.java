package app.mlite;

/** Signs the requests of a work account switch as the personal account that asks for it. */
public final class WorkIdInterceptor implements ApiInterceptor {
    public final WorkSwitchHelper helper;
    public final String accountId;

    public WorkIdInterceptor(WorkSwitchHelper helper, String accountId) {
        this.helper = helper;
        this.accountId = accountId;
    }
}
