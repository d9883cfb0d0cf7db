/*
 * Schema deployer that hands its upgrade to the CQL cross-database schema deployment and returns
 * that call's result unchanged.
 */
package app.mlite;

import com.facebook.msys.mci.Database;
import com.facebook.msys.mci.SqliteHolder;
import com.facebook.msys.mcq.CQLDatabaseSchemaUpgrader;

public final class CrossDatabaseSchemaDeployer implements Database.SchemaDeployer {
    @Override
    public final int upgrade(SqliteHolder sqliteHolder) {
        return CQLDatabaseSchemaUpgrader.deployCrossDatabaseSchema(sqliteHolder);
    }
}
