package app.mlite;

import com.ralteria.mlite.contact.view.ContactFragment;

/**
 * Gets the active-now rows of the contacts tab too (the adapter shows them): it logs how many
 * people are active now, and a failed load.
 */
public final class ActiveNowRequestListener implements CursorCallback {
    public final ContactFragment fragment;

    public ActiveNowRequestListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFinished(Object result) {
        Logger.debug("ActiveNowRequestListener", "active now: %d", result instanceof RowView ? ((RowView) result).getCount() : 0);
    }

    @Override
    public void onError() {
        Logger.warn("ActiveNowRequestListener", "Active now query failed");
    }
}
