/*
 * Holds one MenuSource reference, fixed at construction, which MenuContext keeps in its menuHolder
 * field.
 */
package app.mlite;

public final class ContextMenuHolder {
    public final MenuSource holder;

    public ContextMenuHolder(MenuSource menuSource) {
        this.holder = menuSource;
    }
}
