/*
 * Creates ApkUpdateBannerView instances for a given context and reports that class as the type of
 * view it makes.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

public final class ApkUpdateViewFactory implements ViewFactory {
    @Override
    public final View createView(Context context) {
        return new ApkUpdateBannerView(context);
    }

    @Override
    public final Class getViewClass() {
        return ApkUpdateBannerView.class;
    }
}
