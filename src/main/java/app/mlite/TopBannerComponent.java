package app.mlite;

import android.content.Context;

/** The thread top banner plugin: its id and the state that its calls share. */
public final class TopBannerComponent {
    public final String id;
    public final TopBannerState state;

    public TopBannerComponent(String id, Context context) {
        this.id = id;
        this.state = new TopBannerState(context);
    }
}
