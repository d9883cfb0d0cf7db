/*
 * Binds the two strings and two ints to mutation fields 0 to 3 in argument order, then executes
 * the mutation within the given session.
 */
package app.mlite;

public final class StickerStore {
    public static void fetch(DatabaseSession databaseTransaction, String str, int i, int i2, String str2) {
        Statement mutation = (Statement) databaseTransaction.prepare(new ReportMutation()).build();
        FieldWriter fieldWriter = mutation.writer;
        fieldWriter.setString(0, str);
        fieldWriter.setInt(1, i);
        fieldWriter.setInt(2, i2);
        fieldWriter.setString(3, str2);
        mutation.execute();
    }
}
