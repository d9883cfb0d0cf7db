/*
 * A final subclass of BaseDelegatingListener that only passes its host up to the superclass.
 */
package app.mlite;

public final class DelegatingListener extends BaseDelegatingListener {
    public DelegatingListener(ListenerHost host) {
        super(host);
    }
}
