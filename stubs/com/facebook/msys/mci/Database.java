// Stand-in for outside code (msys): an msys database file on Android's SQLite; opening it configures the connection, deploys the schema and reports the open; a sync from the messaging server writes its rows; a message that the user sends goes to the server on the app's live connection.
package com.facebook.msys.mci;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.msys.mcd.DatabaseOpenCallback;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Database {
    /** Told once the schema is in place, before the open is reported. */
    public abstract static class InitializedCallback {
        public abstract void onInit(SqliteHolder sqliteHolder);
    }

    /** Brings the schema of a database up to date; returns the schema version it left. */
    public interface SchemaDeployer {
        int upgrade(SqliteHolder sqliteHolder);
    }

    private static final Pattern PARAMETER = Pattern.compile(":([A-Za-z_][A-Za-z0-9_]*)");

    public final SqliteHolder sqliteHolder;
    public final NotificationCenter notificationCenter = new NotificationCenter();
    /** Publishes to the messaging server (topic, payload): the app's live connection, handed by the app. */
    public volatile BiConsumer<String, byte[]> liveConnection;

    /**
     * Opens (creating if needed) the database file. A failure to open or deploy is reported to
     * the open callback and rethrown.
     */
    public Database(File file, SchemaDeployer schemaDeployer, InitializedCallback initializedCallback,
            DatabaseOpenCallback openCallback) {
        boolean isNew = !file.exists();
        SqliteHolder holder = null;
        try {
            file.getParentFile().mkdirs();
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
            holder = new SqliteHolder(db);
            openCallback.onConfig(holder, db.getVersion(), new DatabaseConnectionSettings(db));
            int version = schemaDeployer.upgrade(holder);
            if (version > 0 && version != db.getVersion()) {
                db.setVersion(version);
            }
            if (initializedCallback != null) {
                initializedCallback.onInit(holder);
            }
        } catch (RuntimeException e) {
            openCallback.onOpen(isNew, e);
            throw e;
        }
        this.sqliteHolder = holder;
        openCallback.onOpen(isNew, null);
    }

    /**
     * Runs the stored query of that name with the given named parameters and returns all its rows.
     * The query's SQL names each parameter as :name; the values are bound (numbers and booleans as
     * integers, null as NULL, anything else as text). Throws IllegalArgumentException when the
     * engine has no query of that name or the query names a parameter that was not given.
     */
    public CQLResultSet runStoredQuery(String name, Map<String, Object> params) {
        String sql = StoredQueries.sql(name);
        if (sql == null) {
            throw new IllegalArgumentException("No stored query named " + name);
        }
        List<Object> values = new ArrayList<>();
        Matcher m = PARAMETER.matcher(sql);
        StringBuffer positional = new StringBuffer();
        while (m.find()) {
            String param = m.group(1);
            if (!params.containsKey(param)) {
                throw new IllegalArgumentException("Stored query " + name + " needs parameter " + param);
            }
            values.add(params.get(param));
            m.appendReplacement(positional, "?");
        }
        m.appendTail(positional);
        Cursor cursor = sqliteHolder.database.rawQueryWithFactory((database, driver, editTable, query) -> {
            for (int i = 0; i < values.size(); i++) {
                Object value = values.get(i);
                if (value == null) {
                    query.bindNull(i + 1);
                } else if (value instanceof Boolean) {
                    query.bindLong(i + 1, ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    query.bindDouble(i + 1, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    query.bindLong(i + 1, ((Number) value).longValue());
                } else {
                    query.bindString(i + 1, value.toString());
                }
            }
            return new SQLiteCursor(driver, editTable, query);
        }, positional.toString(), null, null);
        return CQLResultSet.fromCursor(cursor);
    }

    /**
     * Sends a message of the user's to the messaging server: published on /ls_req in the engine's
     * plain form, {"thread_key", "offline_threading_id", "text", "timestamp_ms"}. The server's answer
     * comes in a sync (see applySync).
     */
    public void sendMessage(String threadKey, String offlineThreadingId, String text, long timestampMs) throws JSONException {
        JSONObject message = new JSONObject().put("thread_key", threadKey).put("offline_threading_id", offlineThreadingId)
                .put("text", text).put("timestamp_ms", timestampMs);
        liveConnection.accept("/ls_req", message.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Applies what the messaging server sent for the user's mailbox: a JSON object whose keys are
     * tables and whose values are the rows to write there, each an object of column values. The
     * rows are written in one transaction, each updating the given columns of the row with the same
     * unique key, or inserted where there is none; then
     * "sync_completed" names the stored queries that read the changed tables. Returns those tables.
     * The key "sent_messages" holds no table: each of its rows, the server's id and time of a message
     * sent ({"offline_threading_id", "message_id", "timestamp_ms"}), is told as "message_sent".
     */
    public Set<String> applySync(byte[] payload) throws JSONException {
        JSONObject tables = new JSONObject(new String(payload, StandardCharsets.UTF_8));
        SQLiteDatabase db = sqliteHolder.database;
        Set<String> changed = new HashSet<>();
        List<Map<String, Object>> sent = new ArrayList<>();
        db.beginTransaction();
        try {
            for (Iterator<String> names = tables.keys(); names.hasNext(); ) {
                String table = names.next();
                JSONArray rows = tables.getJSONArray(table);
                if (table.equals("sent_messages")) {
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        Map<String, Object> userInfo = new HashMap<>();
                        for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            userInfo.put(key, row.get(key));
                        }
                        sent.add(userInfo);
                    }
                    continue;
                }
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    for (Iterator<String> columns = row.keys(); columns.hasNext(); ) {
                        String column = columns.next();
                        Object value = row.get(column);
                        if (value == JSONObject.NULL) {
                            values.putNull(column);
                        } else if (value instanceof Integer || value instanceof Long) {
                            values.put(column, ((Number) value).longValue());
                        } else if (value instanceof Number) {
                            values.put(column, ((Number) value).doubleValue());
                        } else if (value instanceof Boolean) {
                            values.put(column, (Boolean) value ? 1 : 0);
                        } else {
                            values.put(column, value.toString());
                        }
                    }
                    upsert(db, table, values);
                }
                changed.add(table);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        for (Map<String, Object> userInfo : sent) {
            notificationCenter.postNotification("message_sent", userInfo);
        }
        notificationCenter.postNotification("sync_completed", Collections.singletonMap(
                "MCDNotificationKeyChangedStoredProcedures", StoredQueries.readersOf(changed)));
        return changed;
    }

    /** Updates the row whose unique key the values hold, or inserts the values as a new row. */
    private static void upsert(SQLiteDatabase db, String table, ContentValues values) {
        if (db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1) {
            return;
        }
        List<List<String>> keys = new ArrayList<>();
        keys.add(Collections.singletonList("_id"));
        try (Cursor indexes = db.rawQuery("PRAGMA index_list(" + table + ")", null)) {
            while (indexes.moveToNext()) {
                if (indexes.getInt(indexes.getColumnIndexOrThrow("unique")) == 1) {
                    List<String> key = new ArrayList<>();
                    String index = indexes.getString(indexes.getColumnIndexOrThrow("name"));
                    try (Cursor columns = db.rawQuery("PRAGMA index_info(" + index + ")", null)) {
                        while (columns.moveToNext()) {
                            key.add(columns.getString(columns.getColumnIndexOrThrow("name")));
                        }
                    }
                    keys.add(key);
                }
            }
        }
        for (List<String> key : keys) {
            if (values.keySet().containsAll(key)) {
                String[] args = new String[key.size()];
                for (int i = 0; i < args.length; i++) {
                    args[i] = values.getAsString(key.get(i));
                }
                db.update(table, values, String.join(" = ? AND ", key) + " = ?", args);
                return;
            }
        }
    }
}
