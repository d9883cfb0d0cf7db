/*
 * Base for operations that keep the request object they were built with.
 */
package app.mlite;

public abstract class MailboxOperation<T extends MailboxRequest> {
    public final T callbackHandler;

    public MailboxOperation(T t) {
        this.callbackHandler = t;
    }
}
