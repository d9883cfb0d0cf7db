package app.mlite;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralteria.mlite.gdpr.view.GdprConsentActivity;

/** The data control settings row: opens the consent page (on the server of "mlite.gdpr.url"). */
public final class GdprAction extends IntentRowAction {
    public GdprAction(Context context) {
        super(context);
    }

    @Override
    protected Intent intent() {
        return new Intent(context, GdprConsentActivity.class).setData(Uri.parse(UrlRules.DEFAULT.primaryPrefix));
    }
}
