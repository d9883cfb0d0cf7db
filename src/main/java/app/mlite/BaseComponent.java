/*
 * Abstract base that gives subclasses a shared context and a click delegate.
 */
package app.mlite;

import android.content.Context;

public abstract class BaseComponent {
    public Context context;
    public MessageClickListener delegate;
}
