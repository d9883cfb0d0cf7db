/*
 * Assembles the error reporting configuration from a builder by registering crash, lifecycle,
 * session and report collectors, then sets up report storage, sessions, settings, plugins and
 * pending-report sending, and finally native support. install does everything in one pass. The
 * builder is filled in, any provider still missing gets a placeholder, and the built LacrimaConfig
 * is stored on the shared ErrorReportingState before the early Java phase reads from it. Providers
 * on the config are created lazily and stored back onto it, so each is built once. An IOException
 * from any phase is logged and skips the remaining steps, while other failures propagate.
 */
package app.mlite;

import android.app.Application;
import android.os.SystemClock;

import com.facebook.errorreporting.lacrima.common.mappedfile.mlocked.MLockedFile;
import com.facebook.errorreporting.lacrima.sender.ReportSender$7;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Builds the Lacrima error reporting configuration and runs its early Java and native
 * initialization. Every trace section is ended with its own id on each exit path.
 */
public final class LacrimaConfigInitializer extends CrashReporter {
  /**
   * Captured when this class is initialized, so both startup event tags built in install refer to
   * class-load uptime rather than the moment install runs.
   */
  public static long startUptime = SystemClock.uptimeMillis();

  /**
   * Runs three phases in order: config creation, early Java init and early native init. The later
   * phases read the config built by the first.
   */
  @Override
  public final void install() {
    ErrorReportingState state = ErrorReportingState.getInstance();
    // Copied into a local so that every tag built below uses the same start value.
    long earlyStart = startUptime;
    LacrimaTrace.begin("MLiteLacrimaConfig.earlyInit", -1482045031);
    int earlyInitEndId;
    try {
      try {
        LacrimaTrace.begin("MLiteLacrimaConfig.createConfig", 1339354284);
        LacrimaConfig config;
        try {
          Application context = AppContextProvider.getApplication();
          String sessionId = SessionId.getSessionId();
          SessionCallbacks sessionListener = new SessionCallbacks(state);
          CrashCallbacks exceptionListener = new CrashCallbacks(state);
          // True for employees or internal builds; it is only used by the native crash factory
          // below.
          boolean isEmployee =
              EmployeeChecker.getInstance().isEmployee()
                  || EmployeeChecker.getInstance().isInternalBuild();
          LacrimaConfigBuilder builder = new LacrimaConfigBuilder(
                  context,
                  FbAppConfig.appId);
          // Limits for processing and sending: up to 6 processing attempts per report, 15 s per
          // send, 3 worker threads and one minute between attempts.
          builder.maxReportProcessingAttempts = 6;
          builder.sendReportTimeoutMs = 15000;
          builder.threadCount = 3;
          builder.delayBeforeNextAttemptMs = 60000;
          builder.diagnosticHandlerProvider = new DefaultDiagnosticHandler();
          // The session id is read once here and frozen into a constant provider.
          builder.sessionIdProvider = new ConstantValueProvider(sessionId);
          builder.configTimestamp = 1614568268488L;
          // getDir creates the private lacrima_sessions directory if it does not exist yet; mode 0
          // is MODE_PRIVATE.
          builder.sessionDirProvider =
              new ConstantValueProvider(context.getDir("lacrima_sessions", 0));
          builder.userIdProvider = new UserIdProvider(state);
          builder.isEmployeeProvider = new ConstantValueProvider(true);
          builder.shortProcessNameProvider = new ShortProcessNameProvider(state);
          builder.fullProcessNameProvider = new FullProcessNameProvider(state);
          builder.deviceIdProvider = new SessionDirProvider(state);
          builder.employeeProvider = new EmployeeProvider(state);
          // Diagnostic data is a process-wide singleton. An existing instance is kept and only a
          // warning is logged, so a second install does not replace it.
          if (ErrorReportingDiagnosticData.instance != null) {
            AppLog.warn("lacrima", "ErrorReportingDiagnosticData.setInstance already set.");
          } else {
            ErrorReportingDiagnosticData.instance = new MLiteDiagnosticData();
          }
          // Startup collectors
          ReportCollectorBuilder c = new ReportCollectorBuilder();
          // Every collector below follows the same pattern: set a factory, an optional priority
          // and fallback factory, register sources per report type, then build it and add it to
          // the config builder.
          c.factory = new SenderFactory();
          c.register(new ServiceFactory(context), ReportType.CRITICAL_REPORT);
          c.register(new LazyFactory(), ReportType.CRITICAL_REPORT);
          c.register(new MessageFactory(), ReportType.CRITICAL_REPORT);
          // The startup_ tag carries the class-load uptime and is added straight to the registry
          // instead of through register.
          c.registry.add(
              new StartupEventTag(
                  "startup_", earlyStart),
              ReportType.CRITICAL_REPORT);
          builder.addCollector(c.build());

          ReportCollectorBuilder c2 = new ReportCollectorBuilder();
          c2.factory = new RandomizedFactory();
          c2.priority = CollectorIds.sessionPriority;
          c2.fallbackFactory = new SessionFallbackFactory();
          // Session callbacks feed large reports only, in this collector and in the crash
          // collectors below.
          c2.registerAll(sessionListener, ReportType.LARGE_REPORT);
          builder.addCollector(c2.build());

          ReportCollectorBuilder c3 = new ReportCollectorBuilder();
          c3.factory = new ManagerFactory();
          builder.addCollector(c3.build());

          // The three lifecycle listeners are combined into one CompositeFactory for a single
          // collector.
          LifecycleListener[] listeners = new LifecycleListener[3];
          // One MutableState instance is published through CollectorGlobals and also given to the
          // visibility listener, so both refer to the same object.
          MutableState visibilityState = new MutableState();
          CollectorGlobals.visibilityState = visibilityState;
          listeners[0] = new VisibilityListener(visibilityState);
          listeners[1] = new AppStateLoggerListener();
          listeners[2] = new ANRDetectorListener();
          ReportCollectorBuilder c4 = new ReportCollectorBuilder();
          c4.factory = new CompositeFactory(listeners);
          // The lifecycle priority is reused by the Java crash, app death, simple and sampled
          // collectors.
          Integer lifecyclePriority = CollectorIds.lifecyclePriority;
          c4.priority = lifecyclePriority;
          c4.registry.add(
              new StartupEventTag(
                  "lifecycle_", earlyStart),
              ReportType.CRITICAL_REPORT);
          builder.addCollector(c4.build());

          ExceptionReportStore reportStore = ExceptionReportStore.instance;
          EmptyMarker2 sessionSettings = SessionSettingsPresets.DEFAULT;
          // The exception handler manager is initialized before the Java crash collector is built.
          // After config creation it is initialized again only if getInstance still returns null.
          ExceptionHandlerManager.init();
          LacrimaTrace.begin("JavaCrashDetector", -1446691142);
          ReportCollectorBuilder javaCrash;
          ReportTypeRegistry javaCrashRegistry;
          try {
            javaCrash = new ReportCollectorBuilder();
            javaCrash.factory = new TaskFactory(reportStore, sessionSettings);
            javaCrash.priority = lifecyclePriority;
            javaCrash.register(new JavaCrashCollector(), ReportType.CRITICAL_REPORT);
            JavaCrashExtrasCollector extras = new JavaCrashExtrasCollector();
            javaCrashRegistry = javaCrash.registry;
            javaCrashRegistry.add(extras, ReportType.CRITICAL_REPORT);
            javaCrashRegistry.add(new ApplicationInfoCollector(context), ReportType.LARGE_REPORT);
          } catch (Throwable t) {
            LacrimaTrace.end(-847286659);
            throw t;
          }
          LacrimaTrace.end(1155564639);
          // Shared state and the session and exception listeners go into large reports, while the
          // crash collectors above provide critical data.
          javaCrashRegistry.add(SharedStateCollector.getInstance(), ReportType.LARGE_REPORT);
          javaCrash.register(exceptionListener, ReportType.LARGE_REPORT);
          javaCrash.registerAll(sessionListener, ReportType.LARGE_REPORT);
          builder.addCollector(javaCrash.build());

          LacrimaTrace.begin("JavaAppDeathCrashDetector", 1758184936);
          ReportCollectorBuilder appDeath;
          try {
            appDeath = new ReportCollectorBuilder();
            appDeath.factory = new AppDeathFactory();
            appDeath.priority = lifecyclePriority;
            // App death is the only collector here that sets enabledByDefault.
            appDeath.enabledByDefault = true;
            appDeath.registerAll(new AppDeathCollector(), ReportType.CRITICAL_REPORT);
            appDeath.fallbackFactory = new AppDeathFallbackFactory();
          } catch (Throwable t) {
            LacrimaTrace.end(393576240);
            throw t;
          }
          LacrimaTrace.end(-2102231457);
          builder.addCollector(appDeath.build());
          // These two detectors are added as ready-made objects, without a collector builder.
          builder.addCollector(new AppStateDetector(context));
          builder.addCollector(new AppExitDetector(context));

          NativeCrashOptions nativeCrashOptions = new NativeCrashOptions();
          ReportCollectorBuilder nativeCrash = new ReportCollectorBuilder();
          // The employee or internal-build flag computed earlier only affects native crash
          // handling.
          nativeCrash.factory = new NativeCrashFactory(nativeCrashOptions, isEmployee);
          Integer nativePriority = CollectorIds.nativePriority;
          nativeCrash.priority = nativePriority;
          nativeCrash.registerAll(new NativeCrashCollector(), ReportType.CRITICAL_REPORT);
          nativeCrash.registerAll(new NativeCrashExtrasCollector(), ReportType.CRITICAL_REPORT);
          nativeCrash.fallbackFactory = new NativeCrashFallbackFactory();
          nativeCrash.register(exceptionListener, ReportType.CRITICAL_REPORT);
          // Native crashes and app errors each fetch the shared state singleton and register it
          // for large reports.
          SharedStateCollector sharedState = SharedStateCollector.getInstance();
          nativeCrash.registry.add(sharedState, ReportType.LARGE_REPORT);
          nativeCrash.registerAll(sessionListener, ReportType.LARGE_REPORT);
          builder.addCollector(nativeCrash.build());

          ReportCollectorBuilder appError = new ReportCollectorBuilder();
          appError.factory = new AppErrorFactory(context);
          appError.priority = nativePriority;
          appError.registerAll(new AppErrorCollector(), ReportType.CRITICAL_REPORT);
          appError.registerAll(new AppErrorExtrasCollector(), ReportType.CRITICAL_REPORT);
          appError.fallbackFactory = new AppErrorFallbackFactory();
          appError.register(exceptionListener, ReportType.CRITICAL_REPORT);
          SharedStateCollector sharedState2 = SharedStateCollector.getInstance();
          appError.registry.add(sharedState2, ReportType.LARGE_REPORT);
          appError.registerAll(sessionListener, ReportType.LARGE_REPORT);
          builder.addCollector(appError.build());
          builder.addCollector(new StandaloneCollector());

          ReportCollectorBuilder simple = new ReportCollectorBuilder();
          simple.factory = new SimpleReportFactory();
          simple.priority = lifecyclePriority;
          builder.addCollector(simple.build());
          // Sampled and gated collectors are added only when this experiment flag is on; the flag
          // defaults to false.
          if (ExperimentConfig.getInstance().getBoolean(1, (short) -32268, false)) {
            // Roughly one in five sessions is flagged as sampled.
            boolean sampled = Math.random() < 0.2;
            ReportCollectorBuilder sampledReports = new ReportCollectorBuilder();
            sampledReports.factory = new SampledReportFactory(context, sampled);
            sampledReports.priority = lifecyclePriority;
            sampledReports.register(new SampledReportCollector(), ReportType.CRITICAL_REPORT);
            sampledReports.fallbackFactory = new SampledReportFallbackFactory();
            sampledReports.register(exceptionListener, ReportType.CRITICAL_REPORT);
            builder.addCollector(sampledReports.build());
            ReportCollectorBuilder gated = new ReportCollectorBuilder();
            gated.factory = new GatedReportFactory();
            gated.priority = nativePriority;
            gated.registerAll(new GatedReportCollector(), ReportType.CRITICAL_REPORT);
            gated.fallbackFactory = new GatedReportFallbackFactory();
            builder.addCollector(gated.build());
          }

          // Defaults for values that were not set on the builder.
          if (builder.sessionIdProvider == null) {
            // Only the session id falls back silently, by reading the current id again.
            builder.sessionIdProvider = new ConstantValueProvider(SessionId.getSessionId());
          }
          // The other fallbacks log a warning and use "0" for ids, false for employee status and
          // an empty string for process names.
          if (builder.deviceIdProvider == null) {
            AppLog.warn("lacrima", "LacrimaConfigBuilder.setDeviceId not called, using 0");
            builder.deviceIdProvider = new ConstantValueProvider("0");
          }
          if (builder.userIdProvider == null) {
            AppLog.warn("lacrima", "LacrimaConfigBuilder.setUserId not called, using 0");
            builder.userIdProvider = new ConstantValueProvider("0");
          }
          if (builder.isEmployeeProvider == null) {
            AppLog.warn("lacrima", "LacrimaConfigBuilder.setIsEmployee not called, using false");
            builder.isEmployeeProvider = new ConstantValueProvider(false);
          }
          if (builder.shortProcessNameProvider == null) {
            AppLog.warn("lacrima",
                "LacrimaConfigBuilder.setShortProcessName not called, using \"\"");
            builder.shortProcessNameProvider = new ConstantValueProvider("");
          }
          // Kept in a local because the constructor below reads it from there. Once this block has
          // run, the local and the builder field hold the same value.
          StartupListenerProvider fullProcessNameProvider = builder.fullProcessNameProvider;
          if (fullProcessNameProvider == null) {
            AppLog.warn("lacrima",
                "LacrimaConfigBuilder.setFullProcessName not called, using \"\"");
            fullProcessNameProvider = new ConstantValueProvider("");
            builder.fullProcessNameProvider = fullProcessNameProvider;
          }
          // Several arguments are providers, so their positions must match the constructor's
          // parameter order.
          config = new LacrimaConfig(
              builder.application,
              builder.appId,
              builder.sessionIdProvider,
              builder.deviceIdProvider,
              builder.userIdProvider,
              builder.isEmployeeProvider,
              builder.collectors,
              builder.shortProcessNameProvider,
              fullProcessNameProvider,
              builder.sessionDirProvider,
              builder.diagnosticHandlerProvider,
              builder.employeeProvider,
              builder.maxReportProcessingAttempts,
              builder.sendReportTimeoutMs,
              builder.threadCount,
              builder.delayBeforeNextAttemptMs,
              builder.configTimestamp);
        } catch (Throwable t) {
          LacrimaTrace.end(-944602125);
          throw t;
        }
        LacrimaTrace.end(1034448665);
        // Stored before early init, so the state holds the config even if a later step throws.
        state.config = config;
        if (ExceptionHandlerManager.getInstance() == null) {
          AppLog.warn("lacrima", "ExceptionHandlerManager not initialized, initializing.");
          ExceptionHandlerManager.init();
        }
        LacrimaTrace.begin("earlyJavaInit", 541903812);
        List plugins;
        try {
          LacrimaTrace.begin("FixedLengthFiles.init", 1597110474);
          Application application;
          try {
            // Both pools are sized from the config, each with its own file count and file size.
            // application is also kept for the directory fallback below.
            FixedLengthFiles collectorFiles = FixedLengthFiles.get("collector");
            application = config.application;
            collectorFiles.init(application, config.collectorFileCount, config.collectorFileSize);
            FixedLengthFiles.get("reports")
                .init(application, config.reportsFileCount, config.reportsFileSize);
          } catch (Throwable t) {
            LacrimaTrace.end(231486258);
            throw t;
          }
          LacrimaTrace.end(-391699798);
          // Release the preallocated files when storage is nearly full.
          if (DiskSpace.availableBytes() < 10240L) {
            // The reports pool is released first, and the collector pool only if space is still
            // under 10240 bytes afterwards. For example, if 9000 free bytes rise to 12000, the
            // collector files are kept.
            FixedLengthFiles.get("reports").release();
            if (DiskSpace.availableBytes() < 10240L) {
              FixedLengthFiles.get("collector").release();
            }
          }
          String sessionName = (String) config.sessionIdProvider.get();
          StartupListenerProvider dirProvider = config.sessionDirProvider;
          // Without a session dir provider, the private errorreporting directory is used.
          File dir = dirProvider == null ? application.getDir("errorreporting", 0)
              : (File) dirProvider.get();
          String processName = (String) config.processNameProvider.get();
          StartupListenerProvider storageProvider = config.sessionStorageProvider;
          // The same lazy pattern is repeated for the observer, report storage, settings and
          // sender providers: a default is built from the config only when none is set, then
          // stored back so later reads reuse it.
          if (storageProvider == null) {
            storageProvider = new SessionStorageProvider(config);
            config.sessionStorageProvider = storageProvider;
          }
          SessionStorage storage = (SessionStorage) storageProvider.get();
          StartupListenerProvider observerProvider = config.sessionObserverProvider;
          if (observerProvider == null) {
            observerProvider = new SessionObserverProvider(config);
            config.sessionObserverProvider = observerProvider;
          }
          SessionObserver observer = (SessionObserver) observerProvider.get();
          // The session manager is stored on the config and reused by the report manager and by
          // the native phase.
          SessionManager sessionManager = config.sessionManager =
              new SessionManager(dir, sessionName, processName, storage, observer);
          StartupListenerProvider reportStorageProvider = config.reportStorageProvider;
          if (reportStorageProvider == null) {
            reportStorageProvider = new ReportStorageProvider(config);
            config.reportStorageProvider = reportStorageProvider;
          }
          ReportStorage reportStorage = (ReportStorage) reportStorageProvider.get();
          ReportNaming reportNaming = new ReportNaming();
          boolean isInternal = config.isInternal;
          config.reportManager =
              new ReportManager(sessionManager, reportStorage, reportNaming, isInternal);
          // Runs after the low-space release and after manager setup, and asks both pools in the
          // same order they were initialized.
          LacrimaTrace.begin("FixedLengthFiles.maybeAddPoolFiles", 1566425486);
          try {
            FixedLengthFiles.get("collector").maybeAddPoolFiles();
            FixedLengthFiles.get("reports").maybeAddPoolFiles();
          } catch (Throwable t) {
            LacrimaTrace.end(-1550811320);
            throw t;
          }
          LacrimaTrace.end(597878082);
          LacrimaTrace.begin("InternalSettings", -545793537);
          try {
            StartupListenerProvider settingsProvider = config.internalSettingsProvider;
            if (settingsProvider == null) {
              settingsProvider = new InternalSettingsProvider(config);
              config.internalSettingsProvider = settingsProvider;
            }
            // Published globally before the read, so the write-back below goes through this same
            // provider.
            InternalSettingsHolder.settingsProvider = settingsProvider;
            String value =
                ((InternalSettings) settingsProvider.get()).getValue("endpoint_override", null);
            // A non-null override is cached on the holder and written back under the same key.
            // When no value is stored, nothing changes.
            if (value != null) {
              InternalSettingsHolder.endpointOverride = value;
              StartupListenerProvider holderProvider = InternalSettingsHolder.settingsProvider;
              if (holderProvider != null) {
                ((InternalSettings) holderProvider.get()).setValue("endpoint_override", value);
              }
            }
          } catch (Throwable t) {
            LacrimaTrace.end(-452097710);
            throw t;
          }
          LacrimaTrace.end(77182815);
          // Plugins get onEarlyJavaInit in list order, after storage and settings are ready and
          // before pending reports are sent.
          plugins = config.plugins;
          for (LacrimaPlugin plugin : (List<LacrimaPlugin>) plugins) {
            plugin.onEarlyJavaInit(config);
          }
          LacrimaTrace.begin("sendPendingReports", 473300282);
          try {
            StartupListenerProvider senderProvider = config.reportSenderProvider;
            if (senderProvider == null) {
              senderProvider = new PendingReportSenderProvider(config);
              config.reportSenderProvider = senderProvider;
            }
            PendingReportSender sender = (PendingReportSender) senderProvider.get();
            // Critical reports are sent before large ones. The remaining sender work is queued on
            // the sender executor instead of running on this thread.
            sender.sendPendingReports(ReportType.CRITICAL_REPORT);
            sender.sendPendingReports(ReportType.LARGE_REPORT);
            ErrorReportingExecutors.senderExecutor.execute(new ReportSender$7(sender));
          } catch (Throwable t) {
            LacrimaTrace.end(2055539141);
            throw t;
          }
          LacrimaTrace.end(-245271246);
        } catch (Throwable t) {
          LacrimaTrace.end(-656099343);
          throw t;
        }
        LacrimaTrace.end(1044000906);
        // Native init runs only when there is a session manager, because it needs that manager's
        // lockable session file.
        if (config.sessionManager != null) {
          LacrimaTrace.begin("earlyNativeInit", -507217368);
          try {
            // The load is attempted only while the flag is false. If it fails with either caught
            // exception type, false is recorded and init continues without the library.
            if (!MLockedFile.sLibraryLoaded) {
              boolean loaded = true;
              try {
                NativeLibraries.load("appstatelogger2");
              } catch (UnsatisfiedLinkError | RuntimeException e) {
                loaded = false;
              } finally {
                MLockedFile.sLibraryLoaded = loaded;
              }
            }
            LockableSessionFile lockableFile = config.getSessionManager().lockableFile;
            // The lockable file must exist before its buffer can be locked.
            Checks.checkNotNull(lockableFile, "Did you call SessionManager.init()?");
            if (lockableFile.mlockEnabled) {
              // The buffer is locked while holding the file's own lock, so this does not overlap
              // other code that synchronizes on it.
              synchronized (lockableFile.lock) {
                lockableFile.file.mlockBuffer();
              }
            }
            // Plugins reuse the list that was read during the Java phase.
            for (LacrimaPlugin plugin : (List<LacrimaPlugin>) plugins) {
              plugin.onEarlyNativeInit(config);
            }
            // Recorded last, after the plugins, so it marks the end of native setup.
            config.getSessionManager().nativeInitUptimeMs = SystemClock.uptimeMillis();
          } catch (Throwable t) {
            LacrimaTrace.end(-1705743841);
            throw t;
          }
          LacrimaTrace.end(247846743);
        }
        // The success path and the IOException path pick different end ids, so the single end call
        // below closes the outer section either way. Other throwables close it in the outer catch
        // instead.
        earlyInitEndId = 1625621921;
      } catch (IOException ex) {
        // An IOException is logged and swallowed, so install returns normally with the remaining
        // steps skipped.
        AppLog.error("MLiteLacrimaConfig", "Failed to init error reporting", ex);
        earlyInitEndId = 1182027521;
      }
    } catch (Throwable t) {
      LacrimaTrace.end(-869852260);
      throw t;
    }
    LacrimaTrace.end(earlyInitEndId);
  }
}
