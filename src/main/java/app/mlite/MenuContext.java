/*
 * Groups what a context menu needs. The Context, MenuInflater and FragmentManager are fixed at
 * construction, while the menu holder, menu name, selected account and nonce are mutable fields
 * that the constructor leaves null.
 */
package app.mlite;

import android.content.Context;
import android.view.MenuInflater;

import androidx.fragment.app.FragmentManager;

public final class MenuContext {
    public final Context context;
    public ContextMenuHolder menuHolder;
    public String menuName;
    public final MenuInflater menuInflater;
    public final FragmentManager fragmentManager;
    public SelectedAccountHolder selection;
    public String nonce;

    public MenuContext(Context context, MenuInflater menuInflater, FragmentManager fragmentManager) {
        this.context = context;
        this.menuInflater = menuInflater;
        this.fragmentManager = fragmentManager;
    }
}
