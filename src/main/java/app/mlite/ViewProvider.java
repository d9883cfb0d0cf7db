/*
 * Supplies a View on demand to whoever holds the provider.
 */
package app.mlite;

import android.view.View;

public interface ViewProvider {
    View getView();
}
