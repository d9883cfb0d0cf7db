/*
 * Carries the reactions panel that registers it as a query callback.
 */
package app.mlite;

public final class PanelCallback extends PanelCallbackBase {
    public final ReactionsAnimator panel;

    public PanelCallback(ReactionsAnimator panel) {
        this.panel = panel;
    }
}
