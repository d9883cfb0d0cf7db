/*
 * Deploys the persistent schema when the database asks for it, returning the int from
 * CQLDatabaseSchemaUpgrader.deployPersistentSchema unchanged.
 */
package app.mlite;

import com.facebook.msys.mci.Database;
import com.facebook.msys.mci.SqliteHolder;
import com.facebook.msys.mcq.CQLDatabaseSchemaUpgrader;

public final class PersistentSchemaDeployer implements Database.SchemaDeployer {
    @Override // com.facebook.msys.mci.Database.SchemaDeployer
    public int upgrade(SqliteHolder sqliteHolder) {
        return CQLDatabaseSchemaUpgrader.deployPersistentSchema(sqliteHolder);
    }
}
