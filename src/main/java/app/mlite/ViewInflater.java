package app.mlite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates the composer's layouts for the container they will be added to (not attached yet). */
public final class ViewInflater {
    public final LayoutInflater inflater;
    public final ViewGroup parent;

    public ViewInflater(LayoutInflater inflater, ViewGroup parent) {
        this.inflater = inflater;
        this.parent = parent;
    }

    public View inflate(int layoutId) {
        return inflater.inflate(layoutId, parent, false);
    }
}
