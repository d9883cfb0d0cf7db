/*
 * Holds one ContextMenuState that every ContextMenuRow built with it writes into.
 */
package app.mlite;

public final class ContextMenuHolder2 {
    public final ContextMenuState menuState;

    public ContextMenuHolder2(ContextMenuState menuState) {
        this.menuState = menuState;
    }
}
