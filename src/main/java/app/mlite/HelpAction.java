package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralteria.mlite.R;

/** The help settings row: opens the help pages (on this machine's server) in the browser. */
public final class HelpAction extends IntentRowAction {
    public HelpAction(Context context) {
        super(context);
    }

    @Override
    protected Intent intent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.settings_help_url)));
    }
}
