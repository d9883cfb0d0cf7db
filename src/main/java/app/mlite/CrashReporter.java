/*
 * Provides the process-wide crash reporter and the soft-error entry point. getInstance lazily
 * builds one instance, picking one of two subclasses by an experiment flag. reportSoftError
 * submits a stack-trimmed SoftErrorException with metadata to an executor when that instance is an
 * AppStateLoggerRuntime, and otherwise forwards to SoftErrorCollector. install makes a
 * CrashHandler the default uncaught exception handler.
 */
package app.mlite;

import android.app.Application;
import android.os.ConditionVariable;

import androidx.collection.ArrayMap;

import com.ralteria.mlite.crashreporting.MLiteUncaughtExceptionHandler$1;
import com.ralteria.mlite.log.legacysofterror.SoftErrorReporter$1;

public class CrashReporter {
    /**
     * Created by getInstance on first use; every read and write of it there happens under the
     * class lock.
     */
    public static CrashReporter instance;

    /** What the Lacrima config built this reporter from (ConfiguredFactory2); unset otherwise. */
    public ComponentFactory factory;
    public Application application;
    public ReportFileSet files;
    public CollectorManager collectorManager;
    public EntityNames entityNames;
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public SessionObserver sessionObserver;

    public CrashReporter() {
    }

    public CrashReporter(ComponentFactory factory, Application application, ReportFileSet files,
            CollectorManager collectorManager, EntityNames entityNames, boolean primaryFlag,
            boolean secondaryFlag, SessionObserver sessionObserver) {
        this.factory = factory;
        this.application = application;
        this.files = files;
        this.collectorManager = collectorManager;
        this.entityNames = entityNames;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.sessionObserver = sessionObserver;
    }

    public static synchronized CrashReporter getInstance() {
        CrashReporter lacrimaConfigInitializer;
        synchronized (CrashReporter.class) {
            if (instance == null) {
                // The flag is read only when the instance is first created, so the chosen subclass
                // stays fixed for later calls.
                if (ExperimentConfig.getInstance().getBoolean(1, (short) -32266, false)) {
                    lacrimaConfigInitializer = new LacrimaConfigInitializer();
                } else {
                    lacrimaConfigInitializer = new AppStateLoggerRuntime(AppContextProvider.getApplication());
                }
                instance = lacrimaConfigInitializer;
            }
            lacrimaConfigInitializer = instance;
        }
        return lacrimaConfigInitializer;
    }

    public static void reportSoftError(String str, String str2, String str3, Throwable th, boolean z) {
        if (getInstance() instanceof AppStateLoggerRuntime) {
            SoftErrorBuilder softErrorBuilder = new SoftErrorBuilder();
            // category is overwritten below whenever str3 is non-null, so str is kept only when
            // str3 is null.
            softErrorBuilder.category = str;
            softErrorBuilder.tag = str2;
            // Example: "db:open failed" gives category "db" and detail "open failed"; "db", or
            // "db:" with nothing after the colon, makes the whole string the category and leaves
            // detail null.
            if (str3 != null) {
                // Split "category:detail" into its two parts
                int indexOf = str3.indexOf(":");
                if (indexOf < 0 || indexOf + 1 == str3.length()) {
                    softErrorBuilder.category = str3;
                    str3 = null;
                } else {
                    softErrorBuilder.category = str3.substring(0, indexOf);
                    str3 = str3.substring(indexOf + 1);
                }
                softErrorBuilder.detail = str3;
            }
            softErrorBuilder.throwable = th;
            softErrorBuilder.fatal = z;
            SoftErrorParams softErrorParams = new SoftErrorParams(softErrorBuilder);
            String str4 = softErrorParams.category;
            SoftErrorException softErrorException = new SoftErrorException(str4, softErrorParams.throwable);
            Thread currentThread = Thread.currentThread();
            StackTraceElement[] stackTrace = currentThread.getStackTrace();
            // Skip VM, thread and logging frames so the trace starts at the caller
            int i = 0;
            // Stops at length - 1 so at least one frame is kept; with a VMStack and a Thread frame
            // first, i ends at 2 and the copy starts at index 2.
            while (i < stackTrace.length - 1) {
                String className = stackTrace[i].getClassName();
                if (!"dalvik.system.VMStack".equals(className) && !Thread.class.getName().equals(className) && !SoftErrorExecutor.class.getName().equals(className) && !PassthroughLogger.class.getName().equals(className) && !LoggingFrameFilter.class.getName().equals(className) && !DefaultLogger.class.getName().equals(className) && !Logger.class.getName().equals(className)) {
                    break;
                }
                i++;
            }
            StackTraceElement[] stackTraceElementArr = new StackTraceElement[(stackTrace.length - i)];
            System.arraycopy(stackTrace, i, stackTraceElementArr, 0, stackTraceElementArr.length);
            softErrorException.setStackTrace(stackTraceElementArr);
            ArrayMap arrayMap = new ArrayMap();
            arrayMap.put("soft_error_category", str4);
            String str5 = softErrorParams.message;
            arrayMap.put("soft_error_message", str5);
            // soft_error_message is always put, possibly as null, while error_message is added
            // only for a non-null message.
            if (str5 != null) {
                arrayMap.put("error_message", str5);
            }
            String str6 = softErrorParams.tag;
            if (str6 == null) {
                str6 = "SoftErrorReporter";
            }
            if (str5 != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(str4);
                sb.append(":");
                sb.append(str5);
                str4 = sb.toString();
            }
            // The log line reads category:message, or the bare category when there is no message.
            Logger.error(str6, softErrorException, str4);
            ConditionVariable conditionVariable = new ConditionVariable();
            // Reporting runs on the executor; the condition variable goes to that task so a fatal
            // caller can wait on it.
            SoftErrorExecutor.executor.execute(new SoftErrorReporter$1(softErrorException, arrayMap, softErrorParams, conditionVariable));
            if (!softErrorParams.fatal) {
                return;
            }
            // Fatal errors wait up to 10000 ms; on timeout the thread's uncaught handler gets a
            // SoftErrorSignal, and either way the RuntimeException below is thrown, so a fatal
            // call never returns normally.
            if (!conditionVariable.block(10000)) {
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, new SoftErrorSignal());
            }
            throw new RuntimeException("Should never be reached: should crash instead.");
        }
        ErrorReportingState errorReportingState = ErrorReportingState.instance;
        // This path is reached only when the instance is not an AppStateLoggerRuntime; the error
        // goes to SoftErrorCollector with str3 unsplit once ErrorReportingState and its config
        // exist, and is otherwise dropped.
        if (errorReportingState != null && errorReportingState.config != null) {
            SoftErrorCollector.instance.reportSoftError(str, str3, 1L, th, z);
        }
    }

    public void install() {
        // The cast makes install throw ClassCastException on any instance that is not an
        // AppStateLoggerRuntime.
        AppStateLoggerRuntime appStateLoggerRuntime = (AppStateLoggerRuntime) this;
        appStateLoggerRuntime.crashConfig = CrashConfig.getInstance();
        MetadataWriter.collector = new MetadataCollector();
        CrashHandler crashHandler;
        synchronized (CrashHandler.class) {
            // A second install throws IllegalStateException before any handler is replaced, though
            // crashConfig and MetadataWriter.collector above have already been reassigned.
            if (!CrashHandler.installed) {
                Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                // The previous default handler is captured so the new CrashHandler can pass each
                // exception on to it.
                crashHandler = new CrashHandler(defaultUncaughtExceptionHandler, appStateLoggerRuntime.crashConfig);
                Thread.setDefaultUncaughtExceptionHandler(crashHandler);
                CrashHandler.installed = true;
                new MLiteUncaughtExceptionHandler$1(crashHandler).start();
            } else {
                throw new IllegalStateException("Already installed");
            }
        }
        appStateLoggerRuntime.crashHandler = crashHandler;
    }
}
