/*
 * Fetches unseen message counts for each stored account other than the signed-in one and writes
 * newer counts back to the accounts table. schedule queues the job. onRunJob reads the other
 * accounts into a map keyed by user id, writes those that have a token into a JSON array, posts it
 * as a graph request, and blocks on the shared state's latch until the callback fills in results.
 * Each result then either clears a rejected token or updates its row inside one lazily opened
 * transaction. A pass that processed results queues the next run four hours later.
 */
package com.ralteria.mlite.accounts.jobs;

import app.mlite.AccountUnseenInfo;
import app.mlite.Database;
import app.mlite.DatabaseHolder;
import app.mlite.DatabaseProvider;
import app.mlite.DatabaseTransaction;
import app.mlite.DeviceIdProvider;
import app.mlite.FieldWriter;
import app.mlite.GraphRequestBuilder;
import app.mlite.GraphRequestFactory;
import app.mlite.GraphResponseCallback;
import app.mlite.IndexedMap;
import app.mlite.Job;
import app.mlite.JobInfoBuilder;
import app.mlite.JobManager;
import app.mlite.JobParameters;
import app.mlite.JobRequest;
import app.mlite.LiteJobScheduler;
import app.mlite.Logger;
import app.mlite.StringUtils;
import app.mlite.UnseenCountJobState;
import app.mlite.UnseenCountResult;
import app.mlite.UnseenCountUpdateState;
import app.mlite.UpdateUnseenCountStatement;
import app.mlite.UpdateUnseenCountStatementBuilder;
import app.mlite.UserSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Job used to get the unseen message count for the non-active accounts on the
 * current device. After a successful update it reschedules itself in 4 hours.
 */
public class GetUnseenCountJob implements Job {

    /**
     * Flex window given to the scheduler on every schedule call, two minutes; the delay itself
     * comes from the caller.
     */
    public static final long FLEX_MS = TimeUnit.MINUTES.toMillis(2L);
    /**
     * One-minute delay, used by GetUnseenCountTokensJob right after it stores a new token.
     */
    public static final long SHORT_DELAY_MS = TimeUnit.MINUTES.toMillis(1L);
    /**
     * Gap before the next run once results were processed: 4 hours, which is 14,400,000 ms.
     */
    public static final long RESCHEDULE_DELAY_MS = TimeUnit.HOURS.toMillis(4L);

    /**
     * Schedules the job to fetch the unseen count for non-active accounts.
     *
     * @param delayMs time to wait before running the job
     */
    public static void schedule(long delayMs) {
        // The job is identified by its class name, so the reschedule at the end of onRunJob queues
        // this same job again.
        JobInfoBuilder builder = new JobInfoBuilder(GetUnseenCountJob.class.getName());
        builder.flexMs = FLEX_MS;
        builder.delayMs = delayMs;
        builder.requiredNetwork = 1;
        JobRequest jobRequest = new JobRequest(builder);
        LiteJobScheduler jobManager = JobManager.getInstance();
        jobManager.scheduleJob(jobRequest);
    }

    @Override
    public final boolean onRunJob(JobParameters params) {
        UnseenCountJobState state = new UnseenCountJobState();
        // The active user is excluded from the query below and is also used in the request path.
        String userId = UserSession.getInstance().getUserId();
        Database database = DatabaseHolder.database;
        IndexedMap accounts = new IndexedMap();
        try (Cursor cursor = database.getWritableDatabase().rawQuery(
                "SELECT user_id, unseen_count_access_token, last_unseen_count_update_time FROM accounts WHERE user_id != ?",
                new String[]{userId})) {
            while (cursor.moveToNext()) {
                String accountUserId = cursor.getString(0);
                String token = cursor.getString(1);
                long lastUpdateTime = cursor.getLong(2);
                accounts.put(accountUserId, new AccountUnseenInfo(accountUserId, token, lastUpdateTime));
            }
        }
        state.accounts = accounts;
        // With no other account this counts as success, and since no reschedule happens the job
        // stays idle until something schedules it again.
        if (accounts.isEmpty()) {
            Logger.info("GetUnseenCountJobLogic", "No other accounts to get message count for");
            return true;
        }

        // Serialize the accounts that have a token into the request body
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        // Counts the serialized entries. Accounts without a token are logged and left out, so
        // three accounts with one token give a one-element array.
        int tokenCount = 0;
        try {
            IndexedMap requestAccounts = state.accounts;
            jsonWriter.beginArray();
            int size = requestAccounts.size();
            for (int index = 0; index < size; index++) {
                // Values are stored at the odd positions of the backing array
                AccountUnseenInfo info = (AccountUnseenInfo) requestAccounts.keysAndValues[(index << 1) + 1];
                if (info.token == null) {
                    Logger.infoFormat("GetUnseenCountJobLogic", "No token for user id %s", info.userId);
                } else {
                    jsonWriter.beginObject();
                    jsonWriter.name("uid").value(info.userId).name("last_update_time")
                            .value(String.valueOf(info.lastUpdateTime)).name("session_token").value(info.token);
                    jsonWriter.endObject();
                    tokenCount++;
                }
            }
            jsonWriter.endArray();
            jsonWriter.flush();
        } catch (IOException e) {
            // A write failure returns false before any request is sent.
            Logger.error("GetUnseenCountJobLogic", "Could not write JSON request", e);
            return false;
        }
        // If every account lacked a token there is nothing to ask for, so the job ends
        // successfully without a request or a reschedule.
        if (tokenCount == 0) {
            Logger.info("GetUnseenCountJobLogic",
                    "Other accounts do not have a valid token, it will be fetched once they log in");
            return true;
        }
        stringWriter.flush();
        String accountsJson = stringWriter.toString();

        GraphRequestBuilder request = GraphRequestFactory.getInstance().create("switchAccountsGetUnseenCounts");
        request.mHostPrefix = "graph";
        // The path uses the active user's id, so user 42 gives /42/messenger_accounts.
        request.mPath = StringUtils.concat("/", userId, "/messenger_accounts");
        request.mHttpMethod = "POST";
        request.addParameter("format", "json");
        request.addParameter("device_id", DeviceIdProvider.getDeviceId());
        request.addParameter("accounts", accountsJson);
        request.addParameter("fb_api_req_friendly_name", "switchAccountsGetUnseenCounts");
        request.addParameter("fb_api_caller_class", "com.ralteria.mlite.accounts.jobs.GetUnseenCountJob");
        // The callback receives the same state object whose latch and results field are read
        // below.
        request.setCallback(new GraphResponseCallback(state));
        request.execute();
        Logger.info("GetUnseenCountJobLogic", "Get unseen count request enqueued");
        // block to wait for the response
        state.latch.block();
        List<UnseenCountResult> results = state.results;
        // A null list after the latch opens means the callback set no results; the job returns
        // false without rescheduling.
        if (results == null) {
            return false;
        }

        UnseenCountUpdateState updateState = new UnseenCountUpdateState();
        try {
            for (UnseenCountResult countResult : results) {
                // Accounts reported without a valid token get their stored token cleared at once,
                // outside the batch transaction. Their null token then makes the next request skip
                // them until a token is stored again.
                if (!countResult.hasValidToken) {
                    String resultUserId = countResult.userId;
                    SQLiteStatement statement = database.getWritableDatabase()
                            .compileStatement("UPDATE accounts SET unseen_count_access_token = NULL WHERE user_id = ?");
                    statement.bindString(1, resultUserId);
                    statement.executeUpdateDelete();
                    Logger.infoFormat("GetUnseenCountJobLogic",
                            "User id %s does not have a valid token, it will be fetched on next login",
                            resultUserId);
                    continue;
                }
                IndexedMap requestedAccounts = state.accounts;
                String resultUserId = countResult.userId;
                // Results are matched back to the requested map by user id; ids that were not
                // requested are logged and ignored.
                AccountUnseenInfo info = (AccountUnseenInfo) requestedAccounts.get(resultUserId);
                if (info == null) {
                    Logger.warnFormat("GetUnseenCountJobLogic",
                            "Received response for user we didn't request: %s", resultUserId);
                    continue;
                }
                long lastUpdateTime = countResult.lastUpdateTime;
                long previousUpdateTime = info.lastUpdateTime;
                // Only strictly newer times are written: a stored 1000 with a returned 1000
                // changes nothing, while a returned 1001 updates the row.
                if (lastUpdateTime <= previousUpdateTime) {
                    Logger.infoFormatWithThreeArgs("GetUnseenCountJobLogic",
                            "No updates for user id %s, previous lastUpdateTime: %d, current lastUpdateTime: %d",
                            resultUserId, previousUpdateTime, lastUpdateTime);
                    continue;
                }
                int unseenCount = countResult.unseenCount;
                long timestamp = countResult.timestamp;
                DatabaseTransaction transaction = updateState.transaction;
                // The transaction opens on the first row that needs writing, so a pass with no
                // updates opens none.
                if (transaction == null) {
                    transaction = DatabaseProvider.begin(new DatabaseProvider(database));
                    updateState.transaction = transaction;
                }
                UpdateUnseenCountStatement statement = (UpdateUnseenCountStatement)
                        transaction.prepareUpdate(new UpdateUnseenCountStatementBuilder()).build();
                Long boxedUpdateTime = lastUpdateTime;
                FieldWriter fields = statement.fields;
                // Bind order is update time, unseen count and timestamp, then the user id that
                // selects the row.
                fields.bindLong(0, boxedUpdateTime);
                fields.bindInt(1, unseenCount);
                fields.bindLong(2, timestamp);
                fields.bindString(3, resultUserId);
                statement.execute();
                // Records whether any updated account reported a positive count.
                if (unseenCount > 0) {
                    updateState.hasUnseenMessages = true;
                }
                Logger.infoFormat("GetUnseenCountJobLogic", "Updated unseen count for user id %s", resultUserId);
            }
            // Success is marked only after the loop, so all updates are grouped together; if a
            // statement throws, finish still runs with committed left false.
            DatabaseTransaction transaction = updateState.transaction;
            if (transaction != null) {
                transaction.markSuccessful();
                updateState.committed = true;
            }
        } finally {
            updateState.finish();
        }
        // This is reached only when results arrived, so each completed exchange queues the next
        // run RESCHEDULE_DELAY_MS later.
        state.needsReschedule = true;
        if (state.needsReschedule) {
            schedule(RESCHEDULE_DELAY_MS);
        }
        return true;
    }

}
