/*
 * Pairs a request with a wrapped callback and inherits all callback behavior from ResultCallback.
 */
package app.mlite;

public final class ChainedRequestCallback2 extends ResultCallback {
    public final Request request;
    public final ResultCallback callback;

    public ChainedRequestCallback2(Request request, ResultCallback resultCallback) {
        this.request = request;
        this.callback = resultCallback;
    }
}
