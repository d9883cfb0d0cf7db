package app.mlite;

/** Tells the thread list's owner state that the thread rows arrived (or failed). */
public final class QueryListener implements CursorCallback {
    public final OwnerRef owner;

    public QueryListener(OwnerRef owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFinished(Object result) {
        owner.loading = false;
        owner.empty = !(result instanceof RowView) || ((RowView) result).getCount() == 0;
        OwnerRef.notifyOwner(owner);
    }

    @Override
    public void onError() {
        owner.loading = false;
        owner.empty = true;
        OwnerRef.notifyOwner(owner);
    }
}
