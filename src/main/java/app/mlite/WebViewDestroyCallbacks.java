/*
 * Tears down an OpenWebviewFragment on refresh by destroying its web view and then removing the
 * fragment by its "OpenWebviewFragment" tag.
 */
package app.mlite;

import com.ralteria.mlite.webview.OpenWebviewFragment;

public final class WebViewDestroyCallbacks implements ThreadSettingsRefreshCallback {
    public final OpenWebviewFragment fragment;

    public WebViewDestroyCallbacks(OpenWebviewFragment openWebviewFragment) {
        this.fragment = openWebviewFragment;
    }

    /**
     * Each step is skipped when its field is null, so either step can run alone.
     */
    @Override
    public final void refresh() {
        if (this.fragment.webView != null) {
            this.fragment.webView.destroy();
        }
        if (this.fragment.controller != null) {
            this.fragment.controller.removeFragment("OpenWebviewFragment", false);
        }
    }
}
