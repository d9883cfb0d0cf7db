/*
 * Creates a data source for each URI by delegating to a ContentDataSource built once from the
 * given Context.
 */
package app.mlite;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class DefaultDataSourceFactory implements DataSourceFactory {
    public DataSourceFactory delegate;

    public DefaultDataSourceFactory(Context context) {
        this.delegate = new ContentDataSource(context);
    }

    @Override
    public final DataSource createDataSource(Uri uri) {
        // Passes whether the API level is at least 17 to safePreconditions before delegating.
        AnalyticsConstants.safePreconditions(Build.VERSION.SDK_INT >= 17, null);
        return this.delegate.createDataSource(uri);
    }
}
