/*
 * RowIcon that builds a new MigBadge on each createView call and reports MigBadge.class as the
 * type of view it produces.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import com.facebook.mig.lite.badge.MigBadge;

public final class BadgeFactory implements RowIcon {
    @Override
    public View createView(Context context) {
        return new MigBadge(context);
    }

    @Override
    public Class getViewClass() {
        return MigBadge.class;
    }
}
