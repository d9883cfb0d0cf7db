/*
 * Base for message item strategies. It holds a bound view, its data, and a MessageItemLifecycle
 * built from the composer callbacks. Subclasses may react in onDataBound, and releaseResources
 * releases the lifecycle.
 */
package app.mlite;

import android.view.ViewGroup;

public abstract class MessageItemStrategy {
    public final BindingRoot view;
    public final MessageItemData presenter;
    public final MessageItemLifecycle lifecycle;

    public MessageItemStrategy(
            BindingRoot view,
            MessageItemData presenter,
            ComposerCallbacks module) {
        this.view = view;
        this.presenter = presenter;
        this.lifecycle = new MessageItemLifecycle(module);
    }

    /**
     * A BindingMessageItemStrategy expects view to be a MessageItemBinding. Any other subclass
     * expects a ConstraintMessageItemView, and any other view type fails the cast.
     */
    public final ViewGroup getContainer() {
        return !(this instanceof BindingMessageItemStrategy) ?
                ((ConstraintMessageItemView) this.view).container :
                ((MessageItemBinding) this.view).container;
    }
    public void onDataBound(UrlRow messageData) {
    }

    public void releaseResources() {
        this.lifecycle.release();
    }
}
