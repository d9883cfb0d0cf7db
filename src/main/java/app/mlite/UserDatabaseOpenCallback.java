/*
 * Handles open events for one user's database. onConfig applies a fixed connection configuration.
 * onOpen either ends the process on failure or logs success and opens the shared
 * ConditionVariable, so a thread waiting on that signal is released only after an open without
 * error.
 */
package app.mlite;

import android.os.ConditionVariable;
import android.os.Process;

import com.facebook.msys.mcd.DatabaseOpenCallback;
import com.facebook.msys.mci.DatabaseConnectionSettings;
import com.facebook.msys.mci.SqliteHolder;

public final class UserDatabaseOpenCallback extends DatabaseOpenCallback {
    public final String userId;
    public final ConditionVariable openSignal;

    public UserDatabaseOpenCallback(String userId, ConditionVariable openSignal) {
        this.userId = userId;
        this.openSignal = openSignal;
    }

    @Override
    public final void onConfig(SqliteHolder sqliteHolder, int newVersion,
                               DatabaseConnectionSettings settings) {
        Logger.debug("MLiteMsysDatabase", "database onConfig, mode: %d", newVersion);
        // The ten values are passed by position to DatabaseConnectionSettings.config; newVersion
        // is only logged and does not change them.
        settings.config(90_000, true, 1_000, false, false, 0, false, false, false, 2);
    }

    @Override
    public final void onOpen(boolean isNew, Throwable failureCause) {
        // An open failure is reported to the crash handler when available, then the process is killed.
        if (failureCause != null) {
            String message = "MSYS database open failure. Error: " + failureCause;
            DatabaseOpenException exception = new DatabaseOpenException(message);
            // All three conditions must hold for the crash handler path; otherwise the exception
            // is never thrown and the process is killed directly.
            if (CollectorGlobals.instance != null
                    && CollectorGlobals.instance.isEnabled()
                    && ExceptionHandlerManager.getHandler() != null) {
                Thread thread = Thread.currentThread();
                synchronized (ExceptionHandlerManager.class) {
                    ExceptionHandlerManager.getInstance().uncaughtException(thread, exception);
                    throw new RuntimeException("Redex: Unreachable code after no-return invoke");
                }
            }
            synchronized (DatabaseOpenLock.class) {
            }
            Process.killProcess(Process.myPid());
        }

        String uid = this.userId;
        Logger.log(
                "MLiteMsysDatabase",
                "Opened Database for user ID: %s, didCreateDatabase: %b",
                uid, isNew);
        // Opening releases every thread blocked on this ConditionVariable and makes later block
        // calls return at once.
        this.openSignal.open();
    }
}
