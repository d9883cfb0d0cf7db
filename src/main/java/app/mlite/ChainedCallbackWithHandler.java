/*
 * Holds a request, a wrapped callback and a thread handler together, and takes all its callback
 * behavior from ResultCallback.
 */
package app.mlite;

public final class ChainedCallbackWithHandler extends ResultCallback {
    public final Request request;
    public final ResultCallback callback;
    public final ThreadHandler handler;

    public ChainedCallbackWithHandler(Request request, ResultCallback resultCallback, ThreadHandler threadHandler) {
        this.request = request;
        this.callback = resultCallback;
        this.handler = threadHandler;
    }
}
