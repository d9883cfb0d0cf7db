/*
 * RowIcon that builds a new MigFavicon on each createView call and reports MigFavicon.class as the
 * type of view it produces.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import com.facebook.mig.lite.favicon.MigFavicon;

public final class FaviconFactory implements RowIcon {
    @Override
    public View createView(Context context) {
        return new MigFavicon(context);
    }

    @Override
    public Class getViewClass() {
        return MigFavicon.class;
    }
}
