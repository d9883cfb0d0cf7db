package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a URL in the app that views it (the browser). */
public final class UrlOpenAction implements Runnable {
    public final Context context;
    public final String url;

    public UrlOpenAction(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void run() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
