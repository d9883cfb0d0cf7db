package app.mlite;

import android.net.Uri;

/** Makes the data source of a media file: what the media code reads about the file at a uri. */
public interface DataSourceFactory {
    DataSource createDataSource(Uri uri);
}
