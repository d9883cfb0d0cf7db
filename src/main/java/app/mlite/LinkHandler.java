package app.mlite;

import android.content.Context;

/**
 * The link handler plugin (mlite.browser.linkhandler.LinkHandlerInterfaceSpec): opens links in the
 * context it was made for.
 */
public abstract class LinkHandler extends ContactSource {
    protected LinkHandler(Context context) {
        super(new LinkHandlerState(context));
    }
}
