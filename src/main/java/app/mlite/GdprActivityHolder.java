/*
 * Holds a final reference to a GdprConsentActivity, given at construction.
 */
package app.mlite;

import com.ralteria.mlite.gdpr.view.GdprConsentActivity;

public final class GdprActivityHolder {
    public final GdprConsentActivity activity;

    public GdprActivityHolder(GdprConsentActivity gdprConsentActivity) {
        this.activity = gdprConsentActivity;
    }
}
