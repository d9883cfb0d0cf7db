/*
 * Passes the database's initialized callback, with its SqliteHolder, straight to the shared
 * DatabaseInitializer instance, which does the actual work.
 */
package app.mlite;

import com.facebook.msys.mci.Database;
import com.facebook.msys.mci.SqliteHolder;

public final class DatabaseInitCallback extends Database.InitializedCallback {
    @Override // com.facebook.msys.mci.Database.InitializedCallback
    public void onInit(SqliteHolder sqliteHolder) {
        DatabaseInitializer.getInstance().onInit(sqliteHolder);
    }
}
