/*
 * Base holder that pairs a context type code with its argument bundle.
 */
package app.mlite;

import android.os.Bundle;

public abstract class ContextBundle {
    public int type;
    public Bundle args;

    public ContextBundle(final Bundle args, final int type) {
        this.type = type;
        this.args = args;
    }
}
