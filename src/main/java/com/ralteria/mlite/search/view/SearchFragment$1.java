/*
 * Runs one search pass for the fragment's current term in three stages. It copies matching local
 * contacts into the search results table, then copies matching local threads, and each stage runs
 * in its own database transaction. Finally it starts a server entity search when the term is not
 * empty. Every inserted row stores the term in field 0, and field 4 holds 1 for contact rows and 2
 * for thread rows. Each stage reports its row count to its SectionResultsTimer. Server requests
 * are tagged by term through SharedState.sharedString, so each run cancels the request the
 * previous run started.
 */
package com.ralteria.mlite.search.view;

import app.mlite.ActionRequestBuilder;
import app.mlite.AuthProvider;
import app.mlite.ContactRowCursor;
import app.mlite.ContactSearchQuery;
import app.mlite.CurrentUser;
import app.mlite.CursorRow;
import app.mlite.DatabaseProvider;
import app.mlite.DatabaseTransaction;
import app.mlite.EntitySearchParams;
import app.mlite.FieldWriter;
import app.mlite.GraphQLRequest;
import app.mlite.LikeEscaper;
import app.mlite.QueryRunner;
import app.mlite.SearchResultCursor;
import app.mlite.SearchResultsTable;
import app.mlite.SectionResultsTimer;
import app.mlite.ServiceLocator2;
import app.mlite.SharedState;
import app.mlite.StringUtils;
import app.mlite.ThreadSearchResultsQuery;

import android.text.TextUtils;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;

import java.util.concurrent.TimeUnit;

public final class SearchFragment$1 implements Runnable {
    public final SearchFragment fragment;

    public SearchFragment$1(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SearchFragment fragment = this.fragment;
        // A null term is treated as empty. The local patterns then become "%%", which matches any
        // non-null value, and the server search at the end is skipped.
        String term = fragment.searchTerm != null ? fragment.searchTerm : "";
        SectionResultsTimer timer = fragment.localContactsLogger;
        // The term is escaped and then wrapped in % wildcards to get a substring match. For
        // example, the term "ann" becomes "%" + escaped "ann" + "%".
        String contactQuery = StringUtils.concat("%", LikeEscaper.escape(term), "%");
        QueryRunner queryRunner = ServiceLocator2.getInstance().queryRunner;
        ContactRowCursor cursor = (ContactRowCursor) queryRunner.query(new ContactSearchQuery(contactQuery));
        DatabaseProvider databaseProvider;
        try {
            ServiceLocator2.getInstance();
            // databaseProvider is assigned inside this try, and the catch always rethrows. So by
            // the time the thread stage reuses it, it is known to be set.
            databaseProvider = DatabaseProvider.instance;
            DatabaseTransaction transaction = DatabaseProvider.beginTransaction(databaseProvider);
            int contactCount = 0;
            try {
                // Each contact row becomes one results row. insert(...).get() supplies a row whose
                // fields are written below, and execute() stores it.
                while (cursor.moveToNext()) {
                    SearchResultCursor obj = (SearchResultCursor) transaction.insert(new SearchResultsTable()).get();
                    String outerJoin$contactInfoRowName = cursor.getName();
                    FieldWriter writer = obj.fields;
                    writer.writeString(3, outerJoin$contactInfoRowName);
                    writer.writeString(1, cursor.getThumbnailPath());
                    // ensureRow is called before each direct read from resultSet, and each read is
                    // keyed by the cursor's current position.
                    cursor.ensureRow();
                    CQLResultSet resultSet = cursor.resultSet;
                    // Field 5 holds the negation of boolean column 36, and field 6 is true when
                    // integer column 10 is non-zero.
                    writer.writeBoolean(5, !resultSet.getBoolean(cursor.getPosition(), 36));
                    cursor.ensureRow();
                    writer.writeBoolean(11, resultSet.getBoolean(cursor.getPosition(), 9));
                    cursor.ensureRow();
                    writer.writeBoolean(6, resultSet.getInteger(cursor.getPosition(), 10) != 0);
                    cursor.ensureRow();
                    writer.writeBoolean(7, resultSet.getBoolean(cursor.getPosition(), 1));
                    writer.writeString(2, cursor.getProfilePicUrl());
                    // Contact rows get fixed values: term in field 0, kind 1 in field 4, false in
                    // fields 8 and 9, true in fields 10 and 12, and null in field 13.
                    writer.writeString(0, term);
                    writer.writeInt(4, 1);
                    writer.writeBoolean(8, false);
                    writer.writeBoolean(9, false);
                    writer.writeBoolean(10, true);
                    writer.writeNull(13);
                    writer.writeBoolean(12, true);
                    writer.writeBoolean(15, cursor.isMuted());
                    writer.writeBoolean(14, cursor.isArchived());
                    writer.writeString(16, cursor.getThumbnailPath());
                    writer.writeBoolean(17, cursor.isVerified());
                    writer.writeLong(18, cursor.getLastActiveTime());
                    writer.writeLong(19, cursor.getCreatedTime());
                    obj.execute();
                    contactCount++;
                }
                // This is reached only after every row has been written. An exception skips it, so
                // endTransaction runs without the transaction being marked successful.
                transaction.setTransactionSuccessful();
            } finally {
                // This runs in finally, so the timer is updated even on failure, using the number
                // of rows written before the error.
                timer.markLoaded(contactCount, System.currentTimeMillis());
                transaction.endTransaction();
            }
        } catch (Throwable th) {
            // On failure the cursor is closed and any close error is swallowed, so the original
            // throwable is the one rethrown. The success path closes the cursor after the try.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th2) {
                }
            }
            throw th;
        }
        cursor.close();

        SectionResultsTimer timer2 = fragment.localThreadsLogger;
        String escapedQuery = StringUtils.concat("%", LikeEscaper.escape(term), "%");
        // The thread query gets three arguments: the escaped pattern, a pattern built from the raw
        // term, and the current user's label, which is "" when there is no current user.
        String nullSafeQuery = StringUtils.concat("%", term, "%");
        CurrentUser currentUser = ServiceLocator2.getInstance().getCurrentUser();
        String nullSafeMyLabel = currentUser != null ? currentUser.label : "";
        CursorRow cursor2 = (CursorRow) ServiceLocator2.getInstance().queryRunner.query(
                new ThreadSearchResultsQuery(escapedQuery, nullSafeQuery, nullSafeMyLabel));
        try {
            ServiceLocator2.getInstance();
            // This reuses the provider found for the contact stage and opens a second, separate
            // transaction.
            DatabaseTransaction transaction2 = DatabaseProvider.beginTransaction(databaseProvider);
            int threadCount = 0;
            try {
                while (cursor2.moveToNext()) {
                    cursor2.ensureRow();
                    CQLResultSet resultSet = cursor2.resultSet;
                    String threadId = resultSet.getString(cursor2.getPosition(), 0);
                    cursor2.ensureRow();
                    String threadName;
                    // A null thread name is stored as an empty string.
                    if (resultSet.getString(cursor2.getPosition(), 1) != null) {
                        cursor2.ensureRow();
                        threadName = resultSet.getString(cursor2.getPosition(), 1);
                    } else {
                        threadName = "";
                    }
                    SearchResultCursor obj = (SearchResultCursor) transaction2.insert(new SearchResultsTable()).get();
                    FieldWriter writer = obj.fields;
                    writer.writeString(1, threadId);
                    writer.writeString(3, threadName);
                    cursor2.ensureRow();
                    cursor2.ensureRow();
                    // An expired stored picture URL is rebuilt from its path with the current credentials.
                    String pictureUrl;
                    // Column 2 is used as is when column 3 (path) is null, column 4 (expiry) is
                    // null, the expiry has not passed, or the path is empty. Column 4 is in
                    // seconds and is converted to milliseconds. An expiry of 1,700,000,000 s
                    // becomes 1,700,000,000,000 ms, and the stored URL stays in use until the
                    // clock passes that value; an expiry equal to now still counts as valid.
                    if (!resultSet.isNull(cursor2.getPosition(), 3)) {
                        cursor2.ensureRow();
                        if (!resultSet.isNull(cursor2.getPosition(), 4)) {
                            cursor2.ensureRow();
                            long expirationTime = resultSet.getLong(cursor2.getPosition(), 4);
                            if (TimeUnit.SECONDS.toMillis(expirationTime) >= System.currentTimeMillis()) {
                                pictureUrl = resultSet.getString(cursor2.getPosition(), 2);
                            } else {
                                cursor2.ensureRow();
                                String picturePath = resultSet.getString(cursor2.getPosition(), 3);
                                if (picturePath != null && !picturePath.isEmpty()) {
                                    AuthData authData = AuthProvider.getAuthData();
                                    // The path is followed by the current access token and device
                                    // ID as query parameters, so the path is expected to already
                                    // contain a query string.
                                    pictureUrl = String.format("https://web.facebook.com%s&access_token=%s&device_id=%s",
                                            picturePath, authData.getAccessToken().getOriginalString(), authData.getDeviceID());
                                } else {
                                    pictureUrl = resultSet.getString(cursor2.getPosition(), 2);
                                }
                            }
                        } else {
                            pictureUrl = resultSet.getString(cursor2.getPosition(), 2);
                        }
                    } else {
                        pictureUrl = resultSet.getString(cursor2.getPosition(), 2);
                    }
                    writer.writeString(2, pictureUrl);
                    cursor2.ensureRow();
                    writer.writeBoolean(8, resultSet.getBoolean(cursor2.getPosition(), 5));
                    cursor2.ensureRow();
                    writer.writeBoolean(9, resultSet.getBoolean(cursor2.getPosition(), 6));
                    cursor2.ensureRow();
                    writer.writeBoolean(10, resultSet.getBoolean(cursor2.getPosition(), 7));
                    cursor2.ensureRow();
                    writer.writeString(13, resultSet.getString(cursor2.getPosition(), 8));
                    writer.writeString(0, term);
                    // Kind 2 marks thread rows. Field 5 is true when column 10 is non-null, and
                    // the remaining flags are fixed values.
                    writer.writeInt(4, 2);
                    cursor2.ensureRow();
                    writer.writeBoolean(5, !resultSet.isNull(cursor2.getPosition(), 10));
                    writer.writeBoolean(11, false);
                    writer.writeBoolean(6, false);
                    writer.writeBoolean(7, true);
                    writer.writeBoolean(12, true);
                    writer.writeBoolean(15, false);
                    writer.writeBoolean(14, false);
                    obj.execute();
                    threadCount++;
                }
                transaction2.setTransactionSuccessful();
            } finally {
                // As in the contact stage, the count and timestamp are recorded even when the loop
                // fails partway through.
                timer2.markLoaded(threadCount, System.currentTimeMillis());
                transaction2.endTransaction();
            }
        } catch (Throwable th3) {
            if (cursor2 != null) {
                try {
                    cursor2.close();
                } catch (Throwable th4) {
                }
            }
            throw th3;
        }
        cursor2.close();

        // An empty term gets local results only, and any earlier server request is left running.
        if (!TextUtils.isEmpty(term)) {
            String[] entityTypes = new String[]{"user", "group_thread"};
            synchronized (SharedState.class) {
                // Cancel the previous server search before starting a new one.
                String previousQuery = SharedState.sharedString;
                if (previousQuery != null) {
                    GraphQLRequest.cancelByTag(StringUtils.concat("entity_search:", previousQuery));
                }
                SharedState.sharedString = term;
                ActionRequestBuilder builder = new EntitySearchParams();
                builder.putString("query", term);
                // This asks the server for up to 20 entities of type user or group thread.
                builder.putLong("count", 20L);
                builder.putStringArray("entity_types", entityTypes);
                builder.tag = StringUtils.concat("entity_search:", SharedState.sharedString);
                builder.build().execute();
            }
        }
    }
}
