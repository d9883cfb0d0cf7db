/*
 * Mutable pair holding a banner view and a flag for whether it is shown.
 */
package app.mlite;

import android.view.View;

public final class BannerHolder {
    public View view;
    public boolean visible;
}
