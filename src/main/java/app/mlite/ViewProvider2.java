package app.mlite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies a view for a slot (e.g. a toolbar tile), with the size resources the slot should use.
 */
public interface ViewProvider2 {
    int getDefaultSizeRes();

    int getPreferredSizeRes();

    View createView(LayoutInflater inflater, ViewGroup parent);
}
