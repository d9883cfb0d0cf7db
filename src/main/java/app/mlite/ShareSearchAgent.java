package app.mlite;

import com.ralteria.mlite.share.view.ShareActivity;

/** The search of the share screen: its results take the share search container. */
public final class ShareSearchAgent extends SearchAgent {
    public final ShareActivity shareActivity;

    public ShareSearchAgent(ShareActivity shareActivity) {
        super("share", 2131296904);
        this.shareActivity = shareActivity;
    }
}
