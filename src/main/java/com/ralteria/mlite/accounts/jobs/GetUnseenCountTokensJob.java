/*
 * Obtains an unseen-count access token for the signed-in user and coordinates two preference flags
 * with GetUnseenCountJob. scheduleIfNeeded acts only while the cross_user_cold_start flag is set.
 * It claims the cold_start scheduled flag under a class lock, then checks the accounts table on a
 * background thread and either queues this job or clears the flags. onRunJob blocks until the
 * token callback fires, inserts the token in a transaction, clears both flags and queues
 * GetUnseenCountJob one minute later.
 */
package com.ralteria.mlite.accounts.jobs;

import app.mlite.AccountService;
import app.mlite.AccountServiceProvider;
import app.mlite.BackgroundExecutor;
import app.mlite.Database;
import app.mlite.DatabaseHolder;
import app.mlite.DatabaseProvider;
import app.mlite.DatabaseTransaction;
import app.mlite.FieldWriter;
import app.mlite.GraphSession;
import app.mlite.GraphTokenCallback;
import app.mlite.Job;
import app.mlite.JobInfoBuilder;
import app.mlite.JobManager;
import app.mlite.JobParameters;
import app.mlite.JobRequest;
import app.mlite.LiteJobScheduler;
import app.mlite.LoginSession;
import app.mlite.Logger;
import app.mlite.PrefsEditor;
import app.mlite.ScheduleState;
import app.mlite.SessionProvider;
import app.mlite.SharedPrefsProvider;
import app.mlite.TokenFetchResult;
import app.mlite.TokenFetchState;
import app.mlite.TokenInsertStatement;
import app.mlite.TokenInsertStatementBuilder;
import app.mlite.TokenRequest;
import app.mlite.UserSession;

import android.database.Cursor;

import java.util.concurrent.TimeUnit;

/**
 * Job that gets an unseen count access token for the current user and stores
 * it in the database, so that GetUnseenCountJob can use it. Once stored, the
 * cross user cold start flag and the scheduled flag are cleared and
 * GetUnseenCountJob is scheduled.
 */
public class GetUnseenCountTokensJob implements Job {

    /**
     * Used as the flex window when queuing; no delay is set, so the scheduler gets a five-minute
     * window to start the job.
     */
    public static final long SCHEDULE_DELAY_MS = TimeUnit.MINUTES.toMillis(5L);

    /**
     * Schedules the job to get the unseen count access token if the current
     * user has none yet. If it already exists, the scheduled flag is cleared,
     * and the cross user cold start flag too when all users have a token.
     */
    public static void scheduleIfNeeded() {
        // Without the cross_user_cold_start flag there is nothing to do; a missing key reads as
        // false.
        if (!SharedPrefsProvider.getPrefs("cross_user_cold_start").getBoolean("get_unseen_count_tokens", false)) {
            Logger.info("GetUnseenCountTokensJob", "No need to schedule");
            return;
        }
        // Checking and setting the flag under the class lock stops two concurrent callers in this
        // process from both passing and queuing the job twice.
        synchronized (GetUnseenCountTokensJob.class) {
            if (SharedPrefsProvider.getPrefs("cold_start").getBoolean("get_unseen_count_tokens_scheduled", false)) {
                Logger.info("GetUnseenCountTokensJob", "Already scheduled");
                return;
            }
            PrefsEditor editor = SharedPrefsProvider.getPrefs("cold_start").edit();
            editor.putBoolean("get_unseen_count_tokens_scheduled", true);
            editor.apply();
        }
        // The database scan runs on the background executor, so the caller returns before the
        // decision is made.
        BackgroundExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                String currentUserId = UserSession.getInstance().getUserId();
                // With no user signed in, the scheduled flag stays set and no job is queued.
                if (currentUserId == null) {
                    Logger.warn(
                        "GetUnseenCountTokensJob",
                        "No user is logged in, not scheduling"
                    );
                    return;
                }
                // currentMissing starts true so that a current user with no row counts as missing;
                // othersMissing turns true on any other row with a null token.
                boolean currentMissing = true;
                boolean othersMissing = false;
                try (Cursor cursor = DatabaseHolder.database.getWritableDatabase().rawQuery(
                    "SELECT user_id, unseen_count_access_token FROM accounts",
                    null
                )) {
                    while (cursor.moveToNext()) {
                        String userId = cursor.getString(0);
                        String token = cursor.getString(1);
                        if (currentUserId.equals(userId)) {
                            if (token != null) {
                                currentMissing = false;
                            }
                        } else {
                            if (token == null) {
                                othersMissing = true;
                            }
                        }
                    }
                }
                ScheduleState state = new ScheduleState(currentMissing, othersMissing);
                if (state.currentMissing) {
                    Logger.info("GetUnseenCountTokensJob", "Scheduling job");
                    JobInfoBuilder builder = new JobInfoBuilder(GetUnseenCountTokensJob.class.getName());
                    // Only the flex window is set here, unlike GetUnseenCountJob.schedule, which
                    // also passes a delay.
                    builder.flexMs = SCHEDULE_DELAY_MS;
                    builder.requiredNetwork = 1;
                    JobRequest jobRequest = new JobRequest(builder);
                    LiteJobScheduler jobManager = JobManager.getInstance();
                    jobManager.scheduleJob(jobRequest);
                } else {
                    Logger.info("GetUnseenCountTokensJob", "Token for current user already exists");
                    // The cross-user flag is cleared only when every row has a token. A current
                    // user with a token plus one other account without one keeps it set.
                    if (!state.othersMissing) {
                        Logger.info("GetUnseenCountTokensJob", "Tokens for all users already exist");
                        PrefsEditor editor = SharedPrefsProvider.getPrefs("cross_user_cold_start").edit();
                        editor.remove("get_unseen_count_tokens");
                        editor.apply();
                    }
                    // The scheduled flag is cleared in this branch so a later call can check
                    // again; in the queued branch, onRunJob clears it after storing the token.
                    PrefsEditor editor = SharedPrefsProvider.getPrefs("cold_start").edit();
                    editor.remove("get_unseen_count_tokens_scheduled");
                    editor.apply();
                }
            }
        });
    }

    @Override
    public final boolean onRunJob(JobParameters params) {
        TokenFetchResult result = new TokenFetchResult();
        TokenFetchState state = new TokenFetchState(result);
        AccountService accountService = AccountServiceProvider.accountService;
        SessionProvider sessionProvider = accountService.loginSession;
        // A signed-out session throws rather than returning false.
        if (!((LoginSession) sessionProvider.get()).isLoggedIn()) {
            throw new IllegalStateException("User must be logged in to fetch unseen count access token");
        }
        GraphSession graphSession = AccountService.getGraphSession(accountService);
        String accessToken = ((LoginSession) sessionProvider.get()).getAccessToken();
        // The session's access token is exchanged for a separate token; the callback shares the
        // state whose latch and token are read next.
        graphSession.requestToken(new TokenRequest(null, accessToken, "YOUR_APP_ID"), new GraphTokenCallback(state));
        // block to wait for the token
        state.latch.block();
        // A null token returns false and leaves both flags set, so scheduleIfNeeded reports
        // "Already scheduled" while the cold_start flag remains.
        String token = state.token;
        if (token == null) {
            Logger.info("GetUnseenCountTokensLogic", "Failed to get token");
            return false;
        }
        Logger.info("GetUnseenCountTokensLogic", "Storing token in DB");
        Database database = DatabaseHolder.database;
        String userId = UserSession.getInstance().getUserId();
        // The insert binds user id, then token, inside its own transaction; end in the finally
        // block runs whether or not markSuccessful was reached.
        DatabaseTransaction transaction =
            DatabaseProvider.begin(
                new DatabaseProvider(database));
        try {
            TokenInsertStatement statement = (TokenInsertStatement)
                transaction.prepareInsert(new TokenInsertStatementBuilder()).build();
            FieldWriter fields = statement.fields;
            fields.bindString(0, userId);
            fields.bindString(1, token);
            statement.execute();
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        // The flags are cleared only after the insert succeeded, because an exception above skips
        // these lines.
        PrefsEditor editor = SharedPrefsProvider.getPrefs("cross_user_cold_start").edit();
        editor.remove("get_unseen_count_tokens");
        editor.apply();
        editor = SharedPrefsProvider.getPrefs("cold_start").edit();
        editor.remove("get_unseen_count_tokens_scheduled");
        editor.apply();
        // The count fetch is queued one minute out; it reads the tokens of accounts other than the
        // one active when it runs.
        GetUnseenCountJob.schedule(GetUnseenCountJob.SHORT_DELAY_MS);
        return true;
    }

}
