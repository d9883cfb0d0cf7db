/*
 * Turns the HTTP response of a settings request into a ContactPage for the result callback, or
 * hands the IOException on unchanged when the request fails. The holder supplies the source
 * object.
 */
package app.mlite;

import java.io.IOException;

public final class AuthorSettingsCallback implements HttpCallback {
    public final ContactLoaderHolder settingsHolder;
    public final ResultCallback2 resultCallback;

    public AuthorSettingsCallback(ContactLoaderHolder holder, ResultCallback2 resultCallback) {
        this.settingsHolder = holder;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onFailure(HttpCall call, IOException iOException) {
        this.resultCallback.onFailure(iOException);
    }

    @Override
    public final void onSuccess(HttpCall call, HttpResponse httpResponse) {
        // The response body is first decoded to a buffer, then read with the constant 90. The
        // entry's notification and position feed the page, and null goes to the callback as its
        // second argument.
        DeltaCursorEntry decode = BufferDecoder.decode(90,
                ByteBufferDecoder.decode(httpResponse));
        DeltaNotification reader = decode.notification;
        this.resultCallback.onSuccess(new ContactPage(this.settingsHolder.source, reader, decode.position), null);
    }
}
