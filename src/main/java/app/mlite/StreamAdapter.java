/*
 * Handles stream input for one type registered in CallStreamManager. It fetches the CallStore from
 * the manager's source on every call and delegates to the store's connectivity handler.
 */
package app.mlite;

import java.io.IOException;

public final class StreamAdapter implements ConnectivityHandler {
    public final CallStreamManager owner;

    public StreamAdapter(CallStreamManager owner) {
        this.owner = owner;
    }

    @Override
    public final Object handle(StreamInput input) throws StreamException, IOException {
        CallStore store = (CallStore) owner.source.get();
        return store.store.handle(input);
    }
}
