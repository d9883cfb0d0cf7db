/*
 * Brings the app process up in two stages that share global state. initialize publishes the
 * application context, sets up native loading and crash reporting, optionally starts Profilo
 * tracing and the plugin class loader, records the start time in the startup state machine and
 * installs the single ResourcesHolder. onPostLogout must run afterwards, because it reads the
 * start timestamps that initialize stored. It deletes data named in a stored spec, registers app
 * state logging and Breakpad, replaces the log sink, and queues crash, account, update and sync
 * work. It ends by opening StartupGate, which it allows only once per process.
 */
package app.mlite;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.facebook.analytics.appstatelogger.AppStateLoggerCore$AppStateActivityLifecycleCallbacks;
import com.facebook.analytics.appstatelogger.AppStateLoggerNative;
import com.facebook.analytics.appstatelogger.AppStateLoggerThread;
import com.facebook.breakpad.BreakpadManager;
import com.facebook.breakpad.UnwindstackStreamManager;
import com.facebook.crudolib.startup.StartupStateMachine;
import com.facebook.profilo.logger.api.ProfiloLogger;
import com.facebook.profilo.mmapbuf.MmapBufferManager;
import com.facebook.profilo.provider.class_load.ClassLoadProvider;
import com.facebook.profilo.provider.constants.ExternalProviders;
import com.facebook.profilo.provider.device_info.DeviceInfoProvider;
import com.facebook.profilo.provider.stacktrace.StackFrameThread;
import com.facebook.profilo.provider.systemcounters.SystemCounterThread;
import com.facebook.profilo.provider.threadmetadata.ThreadMetadataProvider;
import com.ralteria.mlite.MLiteApplication$DefaultMLiteApplicationLogic$1;
import com.ralteria.mlite.MLiteApplication$DefaultMLiteApplicationLogic$2;
import com.ralteria.mlite.StartupTasksOnBackgroundThread;
import com.ralteria.mlite.accounts.jobs.GetUnseenCountTokensJob;
import com.ralteria.mlite.analytics.instance.AnalyticsSessionManagerHooks$1;
import com.ralteria.mlite.appsetup.AppSetup$1;
import com.ralteria.mlite.appstatelogger.MLiteAppStateReporter$1;
import com.ralteria.mlite.crashreporting.CrashUploadManager$1;
import com.ralteria.mlite.crashreporting.NativeCrashDetection$1;
import com.ralteria.mlite.crashreporting.switcher.LegacyCrashManagerAgent$2;
import com.ralteria.mlite.lowdisk.LowDiskSpaceManager$1;
import com.ralteria.mlite.sso.accountmanager.MLiteAccountManagerUtils$1;
import com.ralteria.mlite.sso.store.MLiteAccountIntegrity$2;
import com.ralteria.mlite.syncjob.MLitePushNotificationService;
import com.ralteria.mlite.syncjob.MLiteStickyService;
import com.ralteria.mlite.syncjob.MLiteSyncJob;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Host callbacks for one Application instance; both lifecycle methods read and write process-wide
 * static holders rather than fields of this class.
 */
public final class ApplicationInitializer implements AppHost {

    /**
     * Context for all setup work; initialize rejects a null value before any global holder is
     * written.
     */
    public final Application application;

    public ApplicationInitializer(Application application) {
        this.application = application;
    }

    /**
     * Runs the first stage of startup; startTime is stored both in the state machine's start info
     * and in ResetTimestampHolder, and onPostLogout reads both later.
     */
    @Override
    public void initialize(final Context context, long startTime) {
        final Application application = this.application;
        // The null check comes before the context holders are written, so a null application
        // leaves AppContextProvider untouched.
        if (application == null) {
            throw new IllegalArgumentException("context cannot be null");
        } else {
            // Later lookups through AppContextProvider.getContext, such as the data directory in
            // onPostLogout, depend on these two assignments.
            AppContextProvider.application = application;
            AppContextProvider.appContext = new AppContext(AppContextProvider.application);
        }

        // Native loading is initialized before anything below calls
        // NativeLibraryLoader.loadLibrary, such as the profilo library in the tracing block.
        LacrimaTrace.beginSection("SoLoader.init", 235683079);
        NativeLibraryLoader.init(application);
        LacrimaTrace.endSection(-1415768042);

        // Installed right after native setup; onPostLogout later branches on whether this same
        // instance is an AppStateLoggerRuntime.
        CrashReporter.getInstance().install();

        // The whole tracing setup runs only when this composer flag is on, and an unknown flag
        // counts as off.
        if (ComposerFeatureFlags.isEnabled(10, false)) {
            LacrimaTrace.beginSection("MLiteApplication.initProfilo", -1831901001);
            LacrimaTrace.beginSection("MLiteProfiloInitializer.init", -520382739);
            ProfiloState.started = true;
            // The providers are passed to the orchestrator in this order without further checks.
            ProfiloProvider[] profiloProviders = new ProfiloProvider[]{
                ExternalProviders.EXTERNAL_0,
                ExternalProviders.EXTERNAL_1,
                ExternalProviders.EXTERNAL_2,
                ExternalProviders.EXTERNAL_3,
                ExternalProviders.EXTERNAL_4,
                ExternalProviders.EXTERNAL_5,
                ExternalProviders.EXTERNAL_6,
                ExternalProviders.EXTERNAL_7,
                ExternalProviders.PROFILER_DIRECT,
                ExternalProviders.EXTERNAL_9,
                new ThreadMetadataProvider(),
                TraceProvider.defaultProvider,
                new ProfiloTraceProvider(),
                new StackFrameThread(application),
                new SystemCounterThread(),
                new ClassLoadProvider(),
                new NetworkTraceProvider(),
                new ContextTraceProvider(application),
                new LifecycleTraceProvider(application),
                new DeviceInfoProvider(application)
            };

            // Controllers are keyed by their controller id; with two entries here the size check
            // below passes.
            SparseArray controllers = new SparseArray<>();
            controllers.put(DefaultTraceController.CONTROLLER_ID, new DefaultTraceController());
            // The id is kept so that the cold-start trace further down starts on this same
            // controller.
            int profiloControllerId = ProfiloController.CONTROLLER_ID;
            controllers.put(profiloControllerId, new ProfiloController());
            ProfiloConfigProvider defaultProfiloConfig =
                new DefaultProfiloConfig(application);
            Context context2 = application;
            String pkgName = context2.getPackageName();
            String processName = ProcessNameProvider.getProcessName();
            // Only an exact name match counts, so a process named "app.pkg:svc" for package
            // "app.pkg" is not main, and a null process name also gives false.
            boolean isMainProcess = pkgName.equals(processName);
            String nonNullProcessName = "main";

            TraceEventListener[] listeners = new TraceEventListener[] { new TraceBufferListener() };

            // Checks run in order: config, process name, controllers; any failure throws out of
            // initialize and skips everything after it.
            if (defaultProfiloConfig.getConfig() == null) {
                throw new IllegalArgumentException(
                    "Non-null config provider with null config");
            } else if (TextUtils.isEmpty(nonNullProcessName)) {
                throw new IllegalArgumentException("Null or empty process name");
            } else if (controllers.size() < 1) {
                throw new IllegalArgumentException(
                    "Null or empty list of controllers");
            } else {
                ProfiloOrchestrator profiloOrchestrator =
                    new ProfiloOrchestrator(context2, defaultProfiloConfig, profiloProviders, isMainProcess);
                // compareAndSet lets exactly one orchestrator be installed per process; a second
                // attempt takes the else branch and throws IllegalStateException.
                if (ProfiloOrchestrator.instance.compareAndSet(null, profiloOrchestrator)) {
                    ProfiloConfig config;
                    // The config is read under the orchestrator's lock, and a null config aborts
                    // before any buffer or trace control is built.
                    synchronized (profiloOrchestrator) {
                        config = profiloOrchestrator.configProvider.getConfig();
                        if (config == null) {
                            throw new IllegalArgumentException("We only support v2 configs now!");
                        }
                    }

                    // Buffer manager, trace control, native library and limits are all set up
                    // under one hold of the orchestrator lock, so other holders of that lock see
                    // the finished state.
                    synchronized (profiloOrchestrator) {
                        File file = profiloOrchestrator.settings.traceDir;
                        if (profiloOrchestrator.mmapParamEnabled) {
                            config.optSystemConfigParamBool("system_config.mmap_buffer", false);
                        }
                        // The new buffer manager is stored on the orchestrator and also kept
                        // locally to hand to the trace control.
                        MmapBufferManager bufferManager = profiloOrchestrator.bufferManager =
                            new MmapBufferManager(config.getID(), profiloOrchestrator.settings.mmapDir, application);
                        // The unlocked check fails fast; the locked re-check below stops two
                        // threads from both creating a trace control.
                        if (ProfiloTraceControl.instance != null) {
                            throw new IllegalStateException("TraceControl already initialized");
                        }
                        synchronized (ProfiloTraceControl.class) {
                            if (ProfiloTraceControl.instance != null) {
                                throw new IllegalStateException("TraceControl already initialized");
                            }
                            ProfiloTraceControl.instance = new ProfiloTraceControl(controllers, config,
                                profiloOrchestrator, bufferManager, file, profiloOrchestrator);
                        }
                        // The native profilo library is loaded after the trace control exists and
                        // before configure runs.
                        NativeLibraryLoader.loadLibrary("profilo");
                        ProfiloOrchestrator.configure(profiloOrchestrator, config);
                        // One day in seconds is 86,400, times 1000 gives a maximum trace age of
                        // 86,400,000 ms; at most 10 trace files are kept.
                        profiloOrchestrator.settings.maxAgeMs = TimeUnit.DAYS.toSeconds(1L) * 1000L;
                        profiloOrchestrator.settings.maxFiles = 10;
                        ControllerRegistry controllerRegistry = profiloOrchestrator.controllerRegistry;
                        // The config listener joins the registry's listener list before any trace
                        // is started below.
                        ProfiloConfigListener configListener = new ProfiloConfigListener();
                        controllerRegistry.listeners.add(configListener);
                    }
                    // Only the first and only buffer listener in the array is added; getInstance
                    // now returns the orchestrator installed by compareAndSet.
                    TraceEventListener firstListener = listeners[0];
                    ProfiloOrchestrator.getInstance().controllerRegistry.listeners.add(firstListener);

                    ProfiloOrchestrator orchestrator = ProfiloOrchestrator.getInstance();
                    TraceSessionListener sessionListener = new TraceSessionListener();
                    // The session listener is written under the orchestrator lock like its other
                    // fields.
                    synchronized (orchestrator) {
                        orchestrator.sessionListener = sessionListener;
                    }
                    // Both logger flags are set only after orchestrator, trace control and
                    // listeners are in place.
                    ProfiloLogger.initialized = true;
                    ProfiloLoggerState.initialized = true;
                    LacrimaTrace.endSection(-234017161);

                    LacrimaTrace.beginSection(
                        "MLiteProfiloInitializer.maybeTraceColdStart", -1882785556);
                    // No trace starts if the trace control was never created; the constant passed
                    // here is also the key recorded later by onPostLogout in its cold-start timing
                    // step.
                    ProfiloTraceControl traceControl = ProfiloTraceControl.instance;
                    if (traceControl != null) {
                        traceControl.startTrace(profiloControllerId, 15269915L);
                    }

                    LacrimaTrace.endSection(-758027705);

                    // Closes the outer profilo section; the inner init and cold-start sections
                    // were closed above, so begin and end calls nest correctly.
                    LacrimaTrace.endSection(1868820348);
                } else {
                    throw new IllegalStateException("Orchestrator already initialized");
                }
            }
        }

        // Runs only when this composer flag is on; a missing manager is logged instead of failing,
        // and a null process name is passed as "unknown".
        if (ComposerFeatureFlags.isEnabled(41, false)) {
            PluginClassLoaderManager pluginClassLoaderManager = PluginClassLoaderManager.getInstance();
            if (pluginClassLoaderManager != null) {
                String currentProcessName = ProcessNameProvider.getProcessName();
                pluginClassLoaderManager.init(new PluginClassLoaderConfig(
                    application, currentProcessName == null ? "unknown" : currentProcessName));
            } else {
                Logger.info("MliteApplication", "Cannot initialize plugin class loader");
            }
        }

        // The start info built from startTime is what onPostLogout reads as
        // applicationStartInfo.timestampMs when it records cold-start timing.
        StartupStateMachine stateMachine = StartupStateMachineHolder.getStartupStateMachine();
        StartupTimings startupTimings = stateMachine.timings;
        startupTimings.applicationStartInfo = new ApplicationStartInfo(application.getClass(), startTime);
        // The idle handler is stored on the state machine and added to the main looper queue, so
        // it is called when that queue becomes idle.
        stateMachine.idleHandler = new IdleHandlerCallback(stateMachine, true);
        Looper.getMainLooper().getQueue().addIdleHandler(stateMachine.idleHandler);

        // Resources come from the context argument, not the application field.
        Resources resources = context.getResources();
        // ResourcesHolder may be set once per process; a second initialize throws here while
        // holding the class lock.
        synchronized (ResourcesHolder.class) {
            if (ResourcesHolder.instance != null) {
                throw new IllegalStateException("Resources already initialized");
            }
            ResourcesHolder.attach(ResourcesHolder.instance = new ResourcesHolder(resources), context);
        }
        // This timestamp is later mixed into the app state logger UUID in onPostLogout.
        ResetTimestampHolder.resetTimestamp = startTime;
    }

    /**
     * Delegates to ResourcesHolder, which initialize fills in, so this is meant to be called after
     * initialize.
     */
    @Override
    public Resources getResources() {
        return ResourcesHolder.getResources();
    }

    /**
     * Second startup stage; it reads the start info and reset timestamp that initialize stored and
     * finishes by opening StartupGate, so a second call in the same process throws at the end.
     */
    @Override
    public void onPostLogout() {
        // The spec is a JSON array of path strings, for example ["/data/a/files/x"]; the paths
        // become the filter for the recursive delete of the data directory.
        ConfigStore _coldStartPrefs = SharedPrefsProvider.getStore("cross_user_cold_start");
        String filesToDeleteData = _coldStartPrefs.getString("delete_files_spec", null);
        if (filesToDeleteData != null) {
            Logger.info("MLiteAccountManager", "Deleting files post logout");
            // A set is used so duplicate paths in the spec collapse into one entry.
            HashSet<File> filesToDelete = new HashSet<>();
            try {
                JSONArray jsonArray = new JSONArray(filesToDeleteData);
                int numFilesToDelete = jsonArray.length();

                for (int i=0; i < numFilesToDelete; i++) {
                    String filePathToDelete = jsonArray.getString(i);
                    filesToDelete.add(new File(filePathToDelete));
                }
            } catch (JSONException e) {
                Logger.error("MLiteAccountManager", "Could not get delete file spec", e);
            }

            // The data directory is the parent of the files directory; when it is null or missing,
            // the delete step is only logged.
            File dataDirectory = AppContextProvider.getContext().getFilesDir().getParentFile();
            Logger.infof("MLiteAccountManager", "Deleting contents of %s", dataDirectory);
            if (dataDirectory == null) {
                Logger.debug("MLiteAccountManager", "data dir is null");
            } else if (dataDirectory.exists()) {
                if (!FileDeleter.deleteRecursively(dataDirectory, new FileDeletionFilter(filesToDelete))) {
                    Logger.warn("MLiteAccountManager", "Could not delete data");
                }
            } else {
                Logger.debug("MLiteAccountManager", "data dir does not exist");
            }
            // The spec is removed whatever the delete result, so each stored spec is acted on at
            // most once.
            PrefsEditor prefsEditor = _coldStartPrefs.edit();
            prefsEditor.remove("delete_files_spec");
            prefsEditor.commit(0);

            // Panic state is checked only when a delete spec was present, since this code sits
            // inside that branch.
            ConfigStore accountStateStore = AccountPanicState.coldStartPrefs;
            if (accountStateStore.getBoolean("account_panic", false)) {
                Logger.info("MLiteAccountIntegrity", "Calming down in panic state");
                // The flag and the stored key are cleared together under the class lock; the
                // integrity thread starts only after the lock is released.
                synchronized (AccountPanicState.class) {
                    AccountPanicState.coldStartFlag = true;
                    Logger.info("MLiteAccountPanicStore", "calmDown");
                    PrefsEditor panicEditor = accountStateStore.edit();
                    panicEditor.remove("account_panic");
                    panicEditor.commit(0);
                }

                new MLiteAccountIntegrity$2().start();
            }
        }

        // Cold-start timing begins here with the current uptime; the timestamp recorded below
        // comes from initialize.
        StartupStateMachine stateMachine = StartupStateMachineHolder.getStartupStateMachine();

        Context context = this.application;
        StartupTimings startupTimings = stateMachine.timings;
        startupTimings.coldStartTimer.uptimeMs = SystemClock.uptimeMillis();
        ActiveTraceState activeTraceState = (ActiveTraceState) stateMachine.activeTraceRef.get();
        // Only an active trace session can record; with another trace state, or none, the timing
        // step records nothing.
        if (activeTraceState instanceof ActiveTraceSession) {
            TraceSessionRecorder traceSessionRecorder = ((ActiveTraceSession) activeTraceState).recorder;
            // Records a single entry mapping the same constant used to start the cold-start trace
            // to 0, stamped with the application start time.
            SparseIntArray sparseIntArray = new SparseIntArray(1);
            sparseIntArray.put(15269915, 0);
            traceSessionRecorder.record(sparseIntArray, startupTimings.applicationStartInfo.timestampMs);
        }

        // All crash and app state logging work in this block requires the reporter installed by
        // initialize to be an AppStateLoggerRuntime.
        CrashReporter crashReporter = CrashReporter.getInstance();
        if (crashReporter instanceof AppStateLoggerRuntime) {
            AppStateLoggerRuntime appStateLoggerRuntime = (AppStateLoggerRuntime) crashReporter;
            // App state logger registration is gated by this experiment value; the same check
            // gates native reporting below and the reporter task near the end.
            if (ExperimentConfig.getInstance().getBoolean(1, (short)-32264, false)) {
                Application application2 = appStateLoggerRuntime.application;
                LacrimaTrace.beginSection("MLiteAppStateLogger.registerApplication", 980947919);
                String str = ProcessNameProvider.getProcessName();
                if (str == null) {
                    str = "unknown";
                }
                long j = ResetTimestampHolder.resetTimestamp;
                AppStateContextApi contextApi = new AppStateContextApi();
                AppStateLogDirProvider logDirProvider = new AppStateLogDirProvider();
                // Registering twice throws; sInstance itself is published only at the end of this
                // block, under the same lock.
                synchronized (AppStateLoggerCore.sLock) {
                    if (AppStateLoggerCore.sInstance != null) {
                        throw new IllegalStateException("An application has already been registered with AppStateLogger");
                    }
                    CollectorRegistry.stateCollectorProvider = new AppStateCollectorProvider();
                }
                ActivityManager activityManager = (ActivityManager) application2.getSystemService("activity");

                // The user id stays -1 when there is no session user id or when it is not numeric,
                // because the NumberFormatException is swallowed.
                SecureRandom random = new SecureRandom();
                long userId = -1;
                try {
                    String userIdStr = UserSession.getInstance().getUserId();
                    if (userIdStr != null) {
                        userId = Long.parseLong(userIdStr);
                    }
                } catch (NumberFormatException e) {
                }

                // High bits mix random with the reset timestamp, low bits mix the user id with
                // random; for example a user id of "123" contributes 123 to the low half.
                UUID uuid = new UUID(random.nextLong() ^ j, userId ^ random.nextLong());
                File dir = application2.getDir("state_logs", 0);
                int myPid = android.os.Process.myPid();
                // The process name has ':' replaced by '_', so "app.pkg:svc" gives "app.pkg_svc_"
                // followed by the UUID and the current format's extension.
                File file2 = new File(dir, StringUtils.concatAll(str.replace(':', '_'), "_", uuid.toString(),
                        AppStateLogFormat.CURRENT_FORMAT.getExtension()));
                String versionName;
                int versionCode;
                long lastUpdateTime;
                PackageManager packageManager = application2.getPackageManager();
                ApplicationInfo applicationInfo = application2.getApplicationInfo();
                PackageInfoReader packageInfoReader = new PackageInfoReader(packageManager, applicationInfo);
                String packageName = application2.getPackageName();
                PackageInfo packageInfoForApp = packageInfoReader.read(packageName);
                // The version code always comes from AppBuildInfo rather than the package info;
                // without package info, the fallbacks are "UNKNOWN", -1 and 0.
                if (packageInfoForApp != null) {
                    versionName = packageInfoForApp.versionName;
                    versionCode = AppBuildInfo.getVersionCode();
                    lastUpdateTime = packageInfoForApp.lastUpdateTime;
                } else {
                    Logger.debug("AppStateLoggerCore", "Could not find package info");
                    versionName = "UNKNOWN";
                    versionCode = -1;
                    lastUpdateTime = 0;
                }

                // The installer name is an empty string when the package manager is null or
                // reports no installer.
                String str2 = "";
                String installerPackageName = packageManager != null ? packageManager.getInstallerPackageName(packageName) : null;
                if (installerPackageName != null) {
                    str2 = installerPackageName;
                }
                String uuidStr = uuid.toString();

                // The core starts with an empty list; lifecycle callbacks are registered before
                // the instance is published below.
                AppStateLoggerCore appStateLoggerCore = new AppStateLoggerCore(versionCode,
                        versionName,
                        myPid,
                        str2,
                        j,
                        lastUpdateTime,
                        logDirProvider,
                        file2,
                        activityManager,
                        application2,
                        contextApi,
                        uuidStr,
                        str,
                        new ArrayList<>());
                application2.registerActivityLifecycleCallbacks(
                        new AppStateLoggerCore$AppStateActivityLifecycleCallbacks(appStateLoggerCore));
                synchronized (AppStateLoggerCore.sLock) {
                    AppStateLoggerCore.sInstance = appStateLoggerCore;
                }

                LacrimaTrace.endSection(151358147);
            }

            // The Breakpad sizing argument is passed as given; everything inside the next check
            // needs a crash directory to have been set by start.
            Application crashApplication = appStateLoggerRuntime.application;
            LacrimaTrace.beginSection("NativeCrashDetection.installBreakpad", 615531705);
            BreakpadManager.start(crashApplication, 0L, 1536000, null);
            if (BreakpadManager.mCrashDirectory != null) {
                // Under this flag an extra minidump bit is ORed in, and the unwindstack stream is
                // registered at most once per process; the new flags are set after the attempt
                // whether or not it succeeded.
                if (ComposerFeatureFlags.isEnabled(18, false)) {
                    long minidumpFlags = BreakpadManager.getMinidumpFlags() | 0x800L;
                    synchronized (UnwindstackStreamManager.class) {
                        if (!UnwindstackStreamManager.isRegistered) {
                            boolean registered;
                            if (!UnwindstackStreamManager.isUnwindstackJniLoaded) {
                                Logger.warn("unwindstack",
                                        "Loading unwindstack jni native library failed. Cannot register unwindstack stream to breakpad");
                                registered = false;
                            } else {
                                try {
                                    // A missing binary path leaves the stream unregistered, and
                                    // isRegistered stays false, so a later call can try again.
                                    String binaryPath = NativeLibraryLoader.getLibraryPath("libunwindstack_binary.so");
                                    if (binaryPath != null) {
                                        // Collect the directories of the binary and of its non-system dependencies
                                        ArrayList<String> libraries = new ArrayList<>();
                                        libraries.add("libunwindstack_binary.so");
                                        ArrayList<String> libraryDirs = new ArrayList<>();
                                        libraryDirs.add(new File(binaryPath).getParentFile().getCanonicalPath());
                                        // Breadth-first walk: the list grows while it is iterated,
                                        // so dependencies of dependencies are visited as well, and
                                        // the contains check stops repeats and cycles.
                                        for (int i = 0; i < libraries.size(); i++) {
                                            String libraryName = libraries.get(i);
                                            // Library sources are read under the loader's read
                                            // lock; the first source that returns dependencies
                                            // wins.
                                            ReentrantReadWriteLock lock = NativeLibraryLoader.lock;
                                            lock.readLock().lock();
                                            String[] dependencies = null;
                                            try {
                                                if (NativeLibraryLoader.librarySources != null) {
                                                    for (int j = 0; j < NativeLibraryLoader.librarySources.length
                                                            && dependencies == null; j++) {
                                                        dependencies = NativeLibraryLoader.librarySources[j]
                                                                .getLibraryDependencies(libraryName);
                                                    }
                                                }
                                            } finally {
                                                lock.readLock().unlock();
                                            }
                                            if (dependencies == null) {
                                                Logger.debug("unwindstack",
                                                        StringUtils.concat("unable to find dependencies for ",
                                                        libraries.get(i)));
                                            } else {
                                                for (String dependency : dependencies) {
                                                    String dependencyPath = NativeLibraryLoader.getLibraryPath(dependency);
                                                    if (dependencyPath == null) {
                                                        Logger.debug("unwindstack",
                                                                StringUtils.concat("unable to find path for ", dependency));
                                                    } else if (!libraries.contains(dependency)
                                                            && !dependencyPath.startsWith("/system")
                                                            && !dependencyPath.startsWith("/vendor")
                                                            && !dependencyPath.startsWith("/apex")
                                                            && !dependencyPath.startsWith("/odm")) {
                                                        libraries.add(dependency);
                                                        String dependencyDir = new File(dependencyPath).getParentFile()
                                                                .getCanonicalPath();
                                                        if (!libraryDirs.contains(dependencyDir)) {
                                                            libraryDirs.add(dependencyDir);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The binary's directory is always first; for example
                                        // directories "/a" and "/b" join as "/a:/b".
                                        StringBuilder builder = new StringBuilder(libraryDirs.get(0));
                                        for (int i = 1; i < libraryDirs.size(); i++) {
                                            builder.append(":");
                                            builder.append(libraryDirs.get(i));
                                        }
                                        UnwindstackStreamManager.nativeRegister(binaryPath, builder.toString());
                                        registered = true;
                                    } else {
                                        Logger.warn("unwindstack", "Unable to find libunwindstack_binary.so");
                                        registered = false;
                                    }
                                } catch (IOException e) {
                                    Logger.error("unwindstack", "Error registering unwindstack stream", e);
                                    registered = false;
                                }
                            }
                            UnwindstackStreamManager.isRegistered = registered;
                        }
                    }
                    BreakpadManager.setMinidumpFlags(minidumpFlags);
                }
                try {
                    // The version check comes before loading the helper library; a failure to load
                    // it is caught below, and then the enable call is skipped.
                    synchronized (BreakpadManager.class) {
                        String vmVersion = System.getProperty("java.vm.version");
                        // No JVM stream for VM versions 0.x and 1.x
                        boolean jvmStreamEnabled = false;
                        if (vmVersion != null && !vmVersion.startsWith("1.") && !vmVersion.startsWith("0.")) {
                            NativeLibraryLoader.loadLibrary("breakpad_cpp_helper");
                            jvmStreamEnabled = true;
                        }
                        BreakpadManager.nativeSetJvmStreamEnabled(jvmStreamEnabled, true);
                    }
                } catch (Exception | UnsatisfiedLinkError e) {
                    Logger.warnWithException("MLite/NativeCrashDetection", "Error enabling jvm stream", e);
                }
            }
            // This section closes even when no crash directory was set.
            LacrimaTrace.endSection(622400801);

            // If registration above was skipped or failed, the IllegalStateException thrown below
            // is caught and logged, so startup continues without native reporting.
            if (ExperimentConfig.getInstance().getBoolean(1, (short)-32264, false)) {
                LacrimaTrace.beginSection("MLiteAppStateLogger.initNativeReporting", -1984892996);
                try {
                    synchronized (AppStateLoggerCore.sLock) {
                        if (AppStateLoggerCore.sInstance == null) {
                            throw new IllegalStateException(
                                    "Application needs to be registered "
                                            +
                                            "before native crash reporting");
                        }
                    }

                    AppStateLoggerCore appStateLoggerCore = AppStateLoggerCore.sInstance;
                    File file = appStateLoggerCore.mLogDirectory;
                    // The three native log paths share the log directory path as a prefix, for
                    // example "<dir>_native", "<dir>_anr" and "<dir>_wrotedump".
                    String appStateLogFile = StringUtils.concat(file.getAbsolutePath(), "_native");
                    String anrFileLogFile = StringUtils.concat(file.getAbsolutePath(), "_anr");
                    String wroteDumpFileLogFile = StringUtils.concat(file.getAbsolutePath(), "_wrotedump");

                    // Foreground state is read before the native library is loaded, then passed
                    // under the native class lock together with the init flag.
                    boolean isForeground = AppStateLoggerCore.isAnyActivityForeground(appStateLoggerCore);
                    boolean hasResumedActivity = AppStateLoggerCore.hasResumedActivity(appStateLoggerCore);
                    NativeLibraryLoader.loadLibrary("appstatelogger");
                    AppStateLoggerNative.registerWithNativeCrashHandler(
                            appStateLogFile,
                            anrFileLogFile,
                            wroteDumpFileLogFile
                    );
                    AppStateLoggerNative.registerStreamWithBreakpad();
                    synchronized (AppStateLoggerNative.class) {
                        AppStateLoggerNative.appInForeground(
                                isForeground,
                                hasResumedActivity
                        );
                        AppStateLoggerNative.sAppStateLoggerNativeInited = true;
                    }

                    AppStateLoggerThread appStateLoggerThread = appStateLoggerCore.mMainThreadState;
                    // The main-thread flag lets native reporting be initialized once per core; a
                    // repeat throws, and the catch below logs it.
                    if (appStateLoggerThread.mNativeCrashReportingInitialized) {
                        throw new IllegalStateException("Native crash reporting is already initialized");
                    }
                    appStateLoggerThread.mNativeCrashReportingInitialized = true;
                } catch (Exception | UnsatisfiedLinkError e) {
                    Logger.errorWithException("MLiteAppStateLogger", "unable to initialize ASL Native Crash reporting", e);
                }
                LacrimaTrace.endSection(521057445);
            }
        }

        LacrimaTrace.beginSection("initBLog", -1347988485);
        // The new sink takes over the old sink's level before it replaces it, so the level is
        // carried over until the next step sets it.
        LogSink sink = new DefaultLogger();
        synchronized (Logger.class) {
            sink.setLevel(Logger.sLogSink.getLevel());
            Logger.sLogSink = sink;
            LoggerHolder.sink = Logger.sLogSink;
        }
        synchronized (Logger.class) {
            // The level is then set to 5, and each listener in the buffer is told the same value
            // while the Logger lock is held.
            Logger.sLogSink.setLevel(5);
            for (LogLevelListener levelListener : (List<LogLevelListener>) Logger.sLogBuffer) {
                levelListener.onLevelChanged(5);
            }
        }

        LacrimaTrace.endSection(27575795);

        // Background startup tasks are queued only after the new log sink is in place.
        BackgroundExecutors.executor.execute(new StartupTasksOnBackgroundThread());

        LacrimaTrace.beginSection("doConditionalBookkeeping", 1531681295);
        CrashReporter bookkeepingCrashReporter = CrashReporter.getInstance();
        if (bookkeepingCrashReporter instanceof AppStateLoggerRuntime) {
            AppStateLoggerRuntime appStateLoggerRuntime = (AppStateLoggerRuntime) bookkeepingCrashReporter;
            // The upload thread gets the runtime's application, handler, config and the cold_start
            // store, and starts before the minidump search.
            CrashReportHelper crashReportHelper = new CrashReportHelper(appStateLoggerRuntime);
            Application runtimeApplication = appStateLoggerRuntime.application;
            CrashHandler crashHandler = appStateLoggerRuntime.crashHandler;
            CrashConfig crashConfig = appStateLoggerRuntime.crashConfig;
            ConfigStore crossLaunchState = SharedPrefsProvider.getStore("cold_start");
            new CrashUploadManager$1(
                new CrashUploadContext(runtimeApplication, crashHandler, crashConfig, crossLaunchState),
                crashReportHelper).start();

            // The labeled block lets a failed crash-directory lookup skip the search and still
            // reach the legacy agent task below.
            findLatestMinidump:
            {
                File nativeCrashDir;
                try {
                    nativeCrashDir = BreakpadManager.getCrashDirectory();
                } catch (RuntimeException e) {
                    Logger.warnWithThrowable("MLite/NativeCrashDetection", e, "Failed to fetch breakpad crash dir");
                    break findLatestMinidump;
                }
                if (nativeCrashDir == null) {
                    Logger.info("MLite/NativeCrashDetection", "handle-native-crash/minidump dir is null");
                } else if (!nativeCrashDir.exists()) {
                    Logger.infof(
                        "MLite/NativeCrashDetection",
                        "handle-native-crash/minidump dir does not exist: %s",
                        nativeCrashDir);
                } else if (!nativeCrashDir.isDirectory()) {
                    Logger.infof(
                            "MLite/NativeCrashDetection",
                            "handle-native-crash/minidump file exists but is not a directory: %s",
                            nativeCrashDir);
                } else {
                    File[] minidumps = nativeCrashDir.listFiles();
                    int numMinidumps;
                    if (minidumps == null) {
                        Logger.infof(
                                "MLite/NativeCrashDetection",
                                "handle-native-crash/unable to access children of minidump directory: %s",
                                nativeCrashDir);
                    } else if ((numMinidumps = minidumps.length) == 0) {
                        Logger.infof(
                                "MLite/NativeCrashDetection",
                                "handle-native-crash/minidump directory is empty: %s",
                                nativeCrashDir);
                    } else {
                        File latestMinidump = null;
                        long lastModifiedTime = -1L;

                        // Pick the most recently modified file that is not a temporary log file
                        for (int i = 0; i < numMinidumps; i++) {
                            if (minidumps[i].lastModified() > lastModifiedTime) {
                                String minidumpName = minidumps[i].getName();
                                if (!TextUtils.equals(minidumpName,
                                        "native-crash-logs-stacktrace") &&
                                    !TextUtils.equals(minidumpName,
                                        "native-crash-logs-metadata")) {
                                    latestMinidump = minidumps[i];
                                    lastModifiedTime = minidumps[i].lastModified();
                                }
                            }
                        }

                        // A null result means only the two temporary log names were newer than -1,
                        // or no file was checked at all.
                        if (latestMinidump == null) {
                            Logger.debug(
                                "MLite/NativeCrashDetection", "Found temporary files, not upload them");
                        } else {
                            Logger.infof(
                                "MLite/NativeCrashDetection",
                                "Found native crash dump %s with size %,d bytes, " +
                                "lastModified=%d, minidumps count=%d",
                                latestMinidump.getAbsolutePath(),
                                latestMinidump.length(),
                                latestMinidump.lastModified(),
                                numMinidumps);
                            // The chosen dump and the full directory listing are handed to the
                            // detection thread.
                            new NativeCrashDetection$1(runtimeApplication, latestMinidump, minidumps).start();
                        }
                    }
                }
            }

            BackgroundExecutors.executor.execute(new LegacyCrashManagerAgent$2(appStateLoggerRuntime));
        }

        ConfigStore prefsStore = SharedPrefsProvider.getStore("cross_user_cold_start");
        // The switch state is cleared before it is processed, so a failure in the steps below does
        // not repeat the switch on the next start.
        AccountSwitchState accountSwitchState = AccountSwitchState.read(prefsStore);
        if (accountSwitchState != null) {
            Logger.info("PostAccountSwitchProcessing", "Completing switch account sequence");
            AccountSwitchState.clear(prefsStore, null);
            LacrimaTrace.beginSection("AnalyticsSessionManagerHooks.onPreSwitchAccount", -274105715);
            // On an exception the trace section is ended with a different marker and the error is
            // rethrown, so begin and end stay paired on both paths.
            try {
                Logger.info("AnalyticsSessionManagerHooks", "onPreSwitchAccount");
                SerialExecutor.instance.execute(new AnalyticsSessionManagerHooks$1());
            } catch (Throwable e) {
                LacrimaTrace.endSection(2127268674);
                throw e;
            }
            LacrimaTrace.endSection(-692152826);

            // AppSetup work is queued only if saving the switch state succeeds; the
            // switch_complete event is logged either way.
            if (UserSession.getInstance().saveSwitchState(accountSwitchState, true, null)) {
                LacrimaTrace.beginSection("AppSetup.onSwitchAccount", 82904064);
                try {
                    BackgroundExecutors.executor.execute(new AppSetup$1());
                } catch (Throwable e) {
                    LacrimaTrace.endSection(1319652810);
                    throw e;
                }
                LacrimaTrace.endSection(943722075);
            } else {
                Logger.warn("PostAccountSwitchProcessing", "Could not save account state");
            }
            AnalyticsEvents.logEvent("switch_complete", null);
        }

        // A missing first_run key counts as a first run.
        if (SharedPrefsProvider.getStore("cross_user_cold_start").getBoolean("first_run", true)) {
            Logger.info("MliteApplication", "First run detected");
            SerialExecutor.instance.execute(new MLiteApplication$DefaultMLiteApplicationLogic$1());
        } else {
            // A missing stored code reads as 0, so it always differs from the built-in code and
            // takes the update path.
            int lastVersionCode = SharedPrefsProvider.getStore("cross_user_cold_start").getInt("last_version_code", 0);
            int versionCode = 275895254;
            if (versionCode != lastVersionCode) {
                Logger.infof(
                        "MliteApplication",
                        "Detected apk update from versionCode %s to %s",
                        lastVersionCode,
                        versionCode);
                Logger.info("ApkUpdateState", "Ignore apk expire");
                // On update, the expired flag is ignored and the prompt timestamp removed; apply
                // writes asynchronously.
                PrefsEditor updateEditor = SharedPrefsProvider.getStore("cold_start").edit();
                updateEditor.putBoolean("ignore_apk_expired", true);
                updateEditor.remove("app_expiring_prompt_timestamp");
                updateEditor.apply();
                // The system account is added again on this thread only for a logged-in user whose
                // account is missing from the system.
                if (UserSession.getInstance().isLoggedIn()
                        && SystemAccounts.findAccount(AppContextProvider.getContext(), "com.ralteria.mlite") == null) {
                    Logger.info("MLiteAccountManagerUtils", "Adding account to Account Manager");
                    new MLiteAccountManagerUtils$1().run();
                }
                SerialExecutor.instance.execute(new MLiteApplication$DefaultMLiteApplicationLogic$2(this));
            }
        }

        // The exemption is requested only on API 26 and above, while the restriction update below
        // runs on every version, using the application stored in context.
        if (Build.VERSION.SDK_INT >= 26) {
            BackgroundRestrictionManager.requestExemption();
        }

        BackgroundRestrictionManager.update(context, true);
        ServiceLocator2.init();

        // When the APK is not expired, sync scheduling starts and a sync listener is registered on
        // the session's registry.
        if (!ApkUpdateState.isApkExpired()) {
            SyncJobScheduler.init();

            AccountServiceProvider accountManagerUtils = (AccountServiceProvider) UserSession.getInstance();
            accountManagerUtils.syncRegistry.register(new SyncListener());
        } else {
            MLiteStickyService.stopped = true;
            context.stopService(new Intent(context, MLiteStickyService.class));
            final MLiteSyncJobManager mLiteSyncJobManager = MLiteSyncJobManager.INSTANCE;
            // Setting stopped and stopping the job and push service happen under the manager's
            // lock, so they are seen as one step by other holders of that lock.
            synchronized (mLiteSyncJobManager) {
                mLiteSyncJobManager.stopped = true;
                MLiteSyncJob.stop();
                Context applicationContext = AppContextProvider.getContext();
                applicationContext.stopService(new Intent(
                        applicationContext, MLitePushNotificationService.class));
            }

            ApkUpdateState.getHandler().register(new ApkExpiryListener());
        }

        ApkUpdateNotifier.updateNotification();
        // Expiry is checked again after the notification update, and when it holds, a notification
        // listener is registered as well.
        if (ApkUpdateState.isApkExpired()) {
            ApkUpdateState.getHandler().register(new ApkUpdateNotificationListener());
        }

        ConfigStore coldStartPrefs = SharedPrefsProvider.getStore("cold_start");
        // The low disk job runs only if the user has not dismissed the screen and a notification
        // was requested; otherwise the notification is cancelled.
        if (!coldStartPrefs.getBoolean("user_dismissed_low_disk_space_screen", false) &&
            coldStartPrefs.getBoolean("show_low_disk_space_notification", false)) {
            LowDiskSpaceState lowDiskSpaceState = new LowDiskSpaceState();
            BackgroundExecutors.executor.execute(new LowDiskSpaceManager$1(lowDiskSpaceState));
        } else {
            NotificationCanceller.cancel();
        }

        ConfigStore prefs = SharedPrefsProvider.getStore("cross_user_cold_start");
        // The key is acted on only when present and then removed, so each stored value applies
        // once; false submits the login nonce callback.
        if (prefs.contains("require_password")) {
            boolean requirePassword = prefs.getBoolean("require_password", true);
            Logger.infof(
                    "PostAccountSwitchProcessing", "requirePasswordInFutureSwitch: %s", String.valueOf(requirePassword));
            if (!requirePassword) {
                LoginSession.instance.submit(NonceCallback2.callback);
            }
            PrefsEditor editor = prefs.edit();
            editor.remove("require_password");
            editor.apply();
        }

        GetUnseenCountTokensJob.scheduleIfNeeded();

        LacrimaTrace.endSection(1924801420);

        // The receiver is registered on the application for configuration change broadcasts.
        context.registerReceiver(new ConfigChangeReceiver(), new IntentFilter("android.intent.action.CONFIGURATION_CHANGED"));
        // Same reporter and experiment checks as the registration step above.
        if (CrashReporter.getInstance() instanceof AppStateLoggerRuntime
                && ExperimentConfig.getInstance().getBoolean(1, (short)-32264, false)) {
            BackgroundExecutors.executor.execute(new MLiteAppStateReporter$1());
        }

        // The gate may be opened once per process; a second call throws before opening, and
        // opening it is the final step, after all the work above has been started or queued.
        synchronized (StartupGate.class) {
            if (StartupGate.notified) {
                throw new IllegalStateException("Notify should be called only once");
            }
            StartupGate.notified = true;
            StartupGate.gate.open();
        }
    }
}
