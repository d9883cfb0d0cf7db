/*
 * Turns the HTTP response of a settings request into a ContactRecordC for the result callback. On
 * failure it hands the IOException on unchanged. The holder supplies the record's source.
 */
package app.mlite;

import java.io.IOException;

public final class ParticipantSettingsCallback implements HttpCallback {
    public final ContactLoaderHolder settingsHolder;
    public final ResultCallback2 resultCallback;

    public ParticipantSettingsCallback(ContactLoaderHolder holder, ResultCallback2 resultCallback) {
        this.settingsHolder = holder;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onFailure(HttpCall call, IOException iOException) {
        this.resultCallback.onFailure(iOException);
    }

    @Override
    public final void onSuccess(HttpCall call, HttpResponse httpResponse) {
        // The body is decoded to a buffer and read with the constant 87. The entry's notification
        // and position build the record, and null is passed as the callback's second argument.
        DeltaCursorEntry decode = BufferDecoder.decode(87,
                ByteBufferDecoder.decode(httpResponse));
        DeltaNotification reader = decode.notification;
        this.resultCallback.onSuccess(new ContactRecordC(this.settingsHolder.source, reader, decode.position), null);
    }
}
