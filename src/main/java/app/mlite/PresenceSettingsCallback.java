/*
 * Turns the presence-settings HTTP response into a ContactRecordA for the result callback.
 * Failures are logged with their exception and then passed to the callback. A decoded position of
 * zero is treated as an unusable response.
 */
package app.mlite;

import java.io.IOException;

public final class PresenceSettingsCallback implements HttpCallback {
    public final ContactLoaderHolder settingsHolder;
    public final ResultCallback2 resultCallback;

    public PresenceSettingsCallback(ContactLoaderHolder holder, ResultCallback2 resultCallback) {
        this.settingsHolder = holder;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onFailure(HttpCall call, IOException iOException) {
        // The error is logged before the callback runs, so it is recorded even if the callback
        // throws.
        Logger.logErrorWithThrowable("CrudoNetContinuousContactUploaderClient", "getPresenceSettings() failed", iOException);
        this.resultCallback.onFailure(iOException);
    }

    @Override
    public final void onSuccess(HttpCall call, HttpResponse httpResponse) {
        DeltaCursorEntry decode = BufferDecoder.decode(107,
                ByteBufferDecoder.decode(httpResponse));
        DeltaNotification reader = decode.notification;
        int i = decode.position;
        // When the position is 0, onSuccess throws a NullPointerException with a message instead
        // of calling the callback. The callback then gets neither a success nor a failure from
        // this method.
        if (i != 0) {
            this.resultCallback.onSuccess(new ContactRecordA(this.settingsHolder.source, reader, i), null);
            return;
        }
        throw new NullPointerException("Unable to query setting data from Server response.");
    }
}
