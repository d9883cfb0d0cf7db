package app.mlite;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Holds what is needed to inflate a context menu; menuHolder and menuName are set after
 * construction.
 */
public final class MenuContext {
    public final Context context;
    public ContextMenuHolder menuHolder;
    public String menuName;
    public final MenuInflater menuInflater;
    public final MenuHost resources;

    public MenuContext(Context context, MenuInflater menuInflater, MenuHost menuHost) {
        this.context = context;
        this.menuInflater = menuInflater;
        this.resources = menuHost;
    }
}
